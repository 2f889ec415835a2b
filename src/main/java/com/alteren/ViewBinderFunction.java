/*
 * Holds several two-argument binders chosen by kind. Kind 0 styles an option row from a
 * FormOption. Kinds 1 to 3 turn selected venues, instructors or training courses into id lists and
 * copy them into a CalendarFilterModel. Kind 4 fills a title/value view from a Pair, and any other
 * kind passes a ClientDetail to its row view. The view binders return Unit, and the filter cases
 * return the copied model.
 */
package com.alteren;

import android.widget.ImageView;

import com.alteren.admin.R;
import com.alteren.network.responsedaos.InstructorsDao;
import com.alteren.network.responsedaos.TrainingCoursesDao;
import com.alteren.network.responsedaos.VenuesDao;
import com.alteren.ui.clients.profile.details.ClientDetailsRowView;
import com.alteren.view.TitleValueView;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ViewBinderFunction implements PairMapper {
    /**
     * Set at construction. Every value above 4 selects the client-detail branch.
     */
    public final int kind;

    public ViewBinderFunction(int i) {
        this.kind = i;
    }

    @Override // com.alteren.PairMapper
    public final Object apply(Object obj, Object obj1) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                final OptionItemBinding binding = (OptionItemBinding) obj;
                final FormOption data = (FormOption) obj1;
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(data, "data");

                binding.label.setText(data.title);
                // A selected row gets the red rounded background and a check icon. An unselected
                // row gets the gray-bordered background tinted gray, and its icon is cleared.
                if (data.selected) {
                    binding.root.setBackgroundResource(R.drawable.rect_red_rounded_corners_8dp);
                    // The tint must be cleared here, because a view bound earlier as unselected
                    // would otherwise keep its gray tint over the red background.
                    binding.root.setBackgroundTintList(null);
                    binding.checkImg.setImageResource(R.drawable.check);
                } else {
                    binding.root.setBackgroundResource(R.drawable.rect_transparent_gray_border_round_corners_8dp);
                    ViewExtensionsKt.setBackgroundTintRes(binding.root, R.color.column_value_gray);
                    binding.checkImg.setImageDrawable(null);
                }

                ViewExtensionsKt.setTextColorRes(binding.label, data.selected ? R.color.white : R.color.column_value_gray);

                ImageView checkImg = binding.checkImg;
                Intrinsics.checkNotNullExpressionValue(checkImg, "checkImg");
                // The check image's background tint follows the same white or gray choice as the
                // label text.
                ViewExtensionsKt.setBackgroundTintRes(checkImg, data.selected ? R.color.white : R.color.column_value_gray);
                return unit;

            case 1:
                ArrayList selections = (ArrayList) obj;
                CalendarFilterModel filterModel = (CalendarFilterModel) obj1;
                Intrinsics.checkNotNullParameter(selections, "selections");
                Intrinsics.checkNotNullParameter(filterModel, "filterModel");
                Iterable itr = selections;
                // Sizes the id list to the number of selections. The default of 10 is used only
                // when the size is not known.
                ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(itr, 10));
                for (Object item : itr) {
                    VenuesDao.Venue venue = (VenuesDao.Venue) item;
                    destination.add(Integer.valueOf(venue.getId()));
                }
                // Mask 14 (binary 1110) supplies only the first argument, the venue ids, so the
                // other three keep the model's current values.
                return CalendarFilterModel.copy$default(filterModel, ViewExtensionsKt.copyList(destination), null, null, 0, 14);

            case 2:
                ArrayList selections2 = (ArrayList) obj;
                CalendarFilterModel filterModel2 = (CalendarFilterModel) obj1;
                Intrinsics.checkNotNullParameter(selections2, "selections");
                Intrinsics.checkNotNullParameter(filterModel2, "filterModel");
                Iterable itr2 = selections2;
                ArrayList destination2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(itr2, 10));
                for (Object item : itr2) {
                    InstructorsDao.Instructor instructor = (InstructorsDao.Instructor) item;
                    destination2.add(Integer.valueOf(instructor.getId()));
                }
                // Mask 11 (binary 1011) supplies only the third argument, so only the instructor
                // ids change.
                return CalendarFilterModel.copy$default(filterModel2, null, null, ViewExtensionsKt.copyList(destination2), 0, 11);

            case 3:
                ArrayList selections3 = (ArrayList) obj;
                CalendarFilterModel filterModel3 = (CalendarFilterModel) obj1;
                Intrinsics.checkNotNullParameter(selections3, "selections");
                Intrinsics.checkNotNullParameter(filterModel3, "filterModel");
                Iterable itr3 = selections3;
                ArrayList destination3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(itr3, 10));
                for (Object item : itr3) {
                    TrainingCoursesDao.TrainingCourse course = (TrainingCoursesDao.TrainingCourse) item;
                    destination3.add(Integer.valueOf(course.getId()));
                }
                // Mask 13 (binary 1101) supplies only the second argument, the course id list.
                return CalendarFilterModel.copy$default(filterModel3, null, ViewExtensionsKt.copyList(destination3), null, 0, 13);

            case 4:
                TitleValueView view = (TitleValueView) obj;
                Pair data2 = (Pair) obj1;
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(data2, "data");
                // Both parts of the pair are cast to String, so a part of another type fails with
                // ClassCastException.
                view.setTitle((String) data2.getFirst());
                view.setValue((String) data2.getSecond());
                return unit;

            default:
                ClientDetailsRowView view2 = (ClientDetailsRowView) obj;
                ClientDetail data3 = (ClientDetail) obj1;
                Intrinsics.checkNotNullParameter(view2, "view");
                Intrinsics.checkNotNullParameter(data3, "data");
                // All display of the row is left to setModel.
                view2.setModel(data3);
                return unit;
        }
    }
}
