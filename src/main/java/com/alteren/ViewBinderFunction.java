package com.alteren;

import android.widget.ImageView;

import com.alteren.admin.R;
import com.alteren.network.responsedaos.InstructorsDao;
import com.alteren.network.responsedaos.TrainingCoursesDao;
import com.alteren.network.responsedaos.VenuesDao;
import com.alteren.ui.clients.profile.details.ClientDetailsRowView;
import com.alteren.view.TitleValueView;

import java.util.ArrayList;

/**
 * kind selects which pair of view and data is bound. Any value of 4 or more is treated as a
 * client-detail row.
 */
public final class ViewBinderFunction implements PairMapper {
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
                NullCheck.checkParameter("binding", binding);
                NullCheck.checkParameter("data", data);

                binding.label.setText(data.title);
                // A selected option gets the red background with its tint cleared, so the
                // drawable's own colour shows, plus a check icon.
                if (data.selected) {
                    binding.root.setBackgroundResource(R.drawable.rect_red_rounded_corners_8dp);
                    binding.root.setBackgroundTintList(null);
                    binding.checkImg.setImageResource(R.drawable.check);
                } else {
                    binding.root.setBackgroundResource(R.drawable.rect_transparent_gray_border_round_corners_8dp);
                    UiUtils.setBackgroundTintRes(R.color.column_value_gray, binding.root);
                    binding.checkImg.setImageDrawable(null);
                }

                UiUtils.setTextColorRes(binding.label, data.selected ? R.color.white : R.color.column_value_gray);

                ImageView checkImg = binding.checkImg;
                NullCheck.checkExpression("checkImg", checkImg);
                // The check image's tint follows the label colour: white when selected, gray
                // otherwise.
                UiUtils.setBackgroundTintRes(data.selected ? R.color.white : R.color.column_value_gray, checkImg);
                return unit;

            // Kinds 1 to 3 turn the selected entities into their ids, in selection order, and copy
            // the filter model with that id list. An empty selection gives an empty list.
            case 1:
                ArrayList selections = (ArrayList) obj;
                CalendarFilterModel filterModel = (CalendarFilterModel) obj1;
                NullCheck.checkParameter("selections", selections);
                NullCheck.checkParameter("filterModel", filterModel);
                Iterable itr = selections;
                // The id list is presized to the selection's size.
                ArrayList destination = new ArrayList(CollectionCopy.sizeOrDefault(itr));
                for (Object item : itr) {
                    VenuesDao.Venue venue = (VenuesDao.Venue) item;
                    destination.add(Integer.valueOf(venue.getId()));
                }
                // Venue ids go in the first list slot of the copy.
                return CalendarFilterModel.copy(filterModel, UiUtils.copyList(destination), null, null, 0, 14);

            case 2:
                ArrayList selections2 = (ArrayList) obj;
                CalendarFilterModel filterModel2 = (CalendarFilterModel) obj1;
                NullCheck.checkParameter("selections", selections2);
                NullCheck.checkParameter("filterModel", filterModel2);
                Iterable itr2 = selections2;
                ArrayList destination2 = new ArrayList(CollectionCopy.sizeOrDefault(itr2));
                for (Object item : itr2) {
                    InstructorsDao.Instructor instructor = (InstructorsDao.Instructor) item;
                    destination2.add(Integer.valueOf(instructor.getId()));
                }
                // Instructor ids go in the third list slot of the copy.
                return CalendarFilterModel.copy(filterModel2, null, null, UiUtils.copyList(destination2), 0, 11);

            case 3:
                ArrayList selections3 = (ArrayList) obj;
                CalendarFilterModel filterModel3 = (CalendarFilterModel) obj1;
                NullCheck.checkParameter("selections", selections3);
                NullCheck.checkParameter("filterModel", filterModel3);
                Iterable itr3 = selections3;
                ArrayList destination3 = new ArrayList(CollectionCopy.sizeOrDefault(itr3));
                for (Object item : itr3) {
                    TrainingCoursesDao.TrainingCourse course = (TrainingCoursesDao.TrainingCourse) item;
                    destination3.add(Integer.valueOf(course.getId()));
                }
                // Course ids go in the second list slot of the copy.
                return CalendarFilterModel.copy(filterModel3, null, UiUtils.copyList(destination3), null, 0, 13);

            case 4:
                TitleValueView view = (TitleValueView) obj;
                FilterPair data2 = (FilterPair) obj1;
                NullCheck.checkParameter("v", view);
                NullCheck.checkParameter("data", data2);
                // Both halves of the pair must be Strings, or the cast throws ClassCastException.
                view.setTitle((String) data2.first);
                view.setValue((String) data2.second);
                return unit;

            default:
                ClientDetailsRowView view2 = (ClientDetailsRowView) obj;
                ClientDetail data3 = (ClientDetail) obj1;
                NullCheck.checkParameter("view", view2);
                NullCheck.checkParameter("data", data3);
                view2.setModel(data3);
                return unit;
        }
    }
}
