/*
 * Shows a list of editable rows for creating a class event, or for editing the event passed in as
 * the fragment model, and opens the matching editor when a row is tapped. The rows live in
 * ClassEventViewModel, which is obtained lazily through provider. Each row's id selects its editor
 * in bindRow: a course thumbnail selector, option pickers for level, instructor, online type and
 * venue, a calendar picker fragment, a description dialog, or focus on the row's own text field.
 * Courses, instructors and venues load on first need, so while a list is still null a tap starts
 * the load instead of showing a picker. Every option picker goes through showPicker, which marks
 * the row's current value before display.
 */
package com.alteren;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.alteren.admin.R;
import com.alteren.network.responsedaos.AdminUserDataDao;
import com.alteren.network.responsedaos.ClassEventsDao;
import com.alteren.network.responsedaos.InstructorsDao;
import com.alteren.network.responsedaos.TrainingCoursesDao;
import com.alteren.network.responsedaos.VenuesDao;
import com.alteren.ui.base.BaseActivity;
import com.alteren.view.ClassEditorRowDropInView;
import com.alteren.view.CreateClassRowView;
import com.alteren.view.buttonsview.ButtonsView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ClassEditorFragment extends BaseListFragment<ClassEventViewModel, ClassEditorRowModel, Void> {
    /**
     * Holds the view model lazily; it is created on the first getValue call, which getViewModel
     * makes.
     */
    public final Lazy provider;

    public ClassEditorFragment() {
        // The view model store owner is itself resolved lazily from this fragment, in NONE mode,
        // so its initialisation is not synchronised and must happen on a single thread.
        LazyInitializer ownerProducer = new LazyInitializer(3, this);
        Lazy storeOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(4, ownerProducer));
        // None of the producers passed here runs until the view model is first requested.
        this.provider = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ClassEventViewModel.class),
                new ViewModelStoreProvider(storeOwner, 6), new ViewModelStoreProvider(storeOwner, 7), new ViewModelFactoryProvider(1, this, storeOwner));
    }

    @Override
    public final void showError(CharSequence charSequence) {
        // A null error text throws at once; otherwise the busy state is cleared before the message
        // shows, so a failed request does not leave the screen marked busy.
        Intrinsics.checkNotNullParameter(charSequence, "error");
        super.setBusy(false);
        showMessage(charSequence);
    }

    @Override
    public final void onItemClick(Object row, ListItemHolder listItemHolder, int position) {
        // Every click on an enabled row goes through bindRow, which runs the action for the row's
        // type; a disabled row (an existing event's course) does nothing.
        if (((ClassEditorRowModel) row).enabled) {
            bindRow((ClassEditorRowModel) row, listItemHolder);
        }
    }

    /** Shows the form rows again, once they are loaded; called after a row changed. */
    @Override
    public final void refreshList() {
        // The rows are null until they have been built, and then nothing is shown. Passing a new
        // ArrayList keeps the shown list separate from the view model's own list.
        ArrayList rows = getViewModel().getRows();
        if (rows != null) {
            showItems(new ArrayList<ClassEditorRowModel>(rows));
        }
    }

    /**
     * Looks a row up by its type id, not by its position in the list, and returns null when no row
     * has that id.
     */
    public final ClassEditorRowModel getItemAt(int rowType) {
        return getViewModel().findRow(rowType);
    }

    @Override
    public ClassEventViewModel getViewModel() {
        return (ClassEventViewModel) this.provider.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Null when a new class is being created; the footer button uses the same null check to
        // choose between create and save.
        getViewModel().classEvent = (ClassEventsDao.ClassEvent) this.fragmentModel;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The optional "DATE" argument, in yyyy-MM-dd form, gives the day of the default start
            // time; if it is missing or does not parse, the start time is left unchanged.
            String string = arguments.getString("DATE");
            if (string != null) {
                DateTime date = DateTimeUtils.parseWithPattern(string, "yyyy-MM-dd");
                if (date != null) {
                    ClassEventViewModel viewModel = getViewModel();
                    // Default start time: the next full hour on the chosen day
                    DateTime nextFullHour = new DateTime().plusHours(1).withMinuteOfHour(0);
                    // Only the hour and minute of the next full hour are moved onto the chosen
                    // day: at 14:35 now, 15:35 becomes 15:00, so the start is 15:00 on that day;
                    // at 23:20 the next full hour is 00:00 of the following day, so the start
                    // becomes 00:00 of the chosen day.
                    viewModel.setStartTime(date.withHourOfDay(nextFullHour.getHourOfDay()).withMinuteOfHour(nextFullHour.getMinuteOfHour()));
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The inline text rows open the soft keyboard in bindRow, so hideKeyboard is called once
        // the view is gone.
        hideKeyboard();
    }

    @Override
    public void onPause() {
        super.onPause();
        ModelRecyclerAdapter modelRecyclerAdapter = this.listAdapter;
        if (modelRecyclerAdapter != null) {
            // Rebinds every row when the screen pauses; the adapter can still be null if no list
            // was set up.
            modelRecyclerAdapter.notifyDataSetChanged();
        }
    }

    public final void bindRow(ClassEditorRowModel classEditorRowModel, ListItemHolder listItemHolder) {
        Intrinsics.checkNotNullParameter(classEditorRowModel, "data");
        Intrinsics.checkNotNullParameter(listItemHolder, "holder");
        // Row ids: 1 course, 2 level, 3 instructor, 4 calendar, 5 description, 6 and 9 inline
        // text, 8 online type, 10 venue; any other id does nothing.
        int rowType = classEditorRowModel.id;
        switch (rowType) {
            case 1:
                // While the course list is not loaded, this tap only starts loadTrainingCourses
                // and no selector opens.
                if (getViewModel().trainingCourseList != null) {
                    ArrayList<TrainingCoursesDao.TrainingCourse> courses = getViewModel().trainingCourseList;
                    if (courses != null) {
                        if (!courses.isEmpty()) {
                            ClassEditorRowModel courseRow = getItemAt(1);
                            // The course already stored in row 1 is used to mark the matching
                            // entry in the selector.
                            TrainingCoursesDao.TrainingCourse selectedCourse = courseRow != null ? (TrainingCoursesDao.TrainingCourse) courseRow.value : null;
                            ArrayList courseItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(courses, 10));
                            for (TrainingCoursesDao.TrainingCourse course : courses) {
                                Intrinsics.checkNotNullParameter(course, "<this>");
                                StringBuilder sb = new StringBuilder();
                                // The image address joins a fixed base address, the course's image
                                // value and a large-size suffix.
                                sb.append("https://auth.fitnessapp.example/");
                                sb.append(course.getImage());
                                sb.append("/Large.png");
                                String imageUrl = sb.toString();
                                String name = course.getName();
                                String description = course.getDescription();
                                AppointmentListItem item = new AppointmentListItem(imageUrl, name, description, false, course, true, false);
                                // Courses are matched by id, not by object identity, so a freshly
                                // loaded copy of the stored course is still marked.
                                item.selected = selectedCourse != null && selectedCourse.getId() == course.getId();
                                courseItems.add(item);
                            }
                            openThumbnailSelector(new ArrayList(courseItems), new ClassEditorCallback(this, 2));
                        } else {
                            // An empty course list shows an alert instead of the selector;
                            // showAlert may return null, and then no dismiss listener is set.
                            AlertDialogBuilder alert = showAlert(R.string.There_are_no_classes_available_for_appointments);
                            if (alert != null) {
                                alert.setOnDismissListener(new ClassEditorDismissListener(this, 0));
                            }
                        }
                    }
                } else {
                    getViewModel().loadTrainingCourses();
                }
                break;
            case 2:
                // The five levels get fixed indices 0 to 4 and start unselected. showPicker
                // compares each option's item(), or its index when item() is null, with the row's
                // stored value; for example, a stored 3 with no item marks the mixed ability
                // option.
                FormOption[] levelOptions = new FormOption[5];
                String beginnerLabel = getString(R.string.Beginner);
                Intrinsics.checkNotNullExpressionValue(beginnerLabel, "getString(...)");
                FormOption beginnerOption = new FormOption(beginnerLabel, false);
                beginnerOption.index = 0;
                levelOptions[0] = beginnerOption;
                String intermediateLabel = getString(R.string.Intermediate);
                Intrinsics.checkNotNullExpressionValue(intermediateLabel, "getString(...)");
                FormOption intermediateOption = new FormOption(intermediateLabel, false);
                intermediateOption.index = 1;
                levelOptions[1] = intermediateOption;
                String advancedLabel = getString(R.string.Advanced);
                Intrinsics.checkNotNullExpressionValue(advancedLabel, "getString(...)");
                FormOption advancedOption = new FormOption(advancedLabel, false);
                advancedOption.index = 2;
                levelOptions[2] = advancedOption;
                String mixedLabel = getString(R.string.Mixed_ability);
                Intrinsics.checkNotNullExpressionValue(mixedLabel, "getString(...)");
                FormOption mixedOption = new FormOption(mixedLabel, false);
                mixedOption.index = 3;
                levelOptions[3] = mixedOption;
                String gentleLabel = getString(R.string.Gentle);
                Intrinsics.checkNotNullExpressionValue(gentleLabel, "getString(...)");
                FormOption gentleOption = new FormOption(gentleLabel, false);
                gentleOption.index = 4;
                levelOptions[4] = gentleOption;
                ArrayList levelList = CollectionsKt.arrayListOf(levelOptions);
                String levelTitle = getString(R.string.Select_Level);
                Intrinsics.checkNotNullExpressionValue(levelTitle, "getString(...)");
                showPicker(2, levelTitle, getString(R.string.Choose_the_level_of_the_class), levelList);
                break;
            case 3:
                // Uses the same lazy pattern as the courses: a null instructor list makes this tap
                // start loadInstructors instead of showing the picker.
                if (getViewModel().instructorList != null) {
                    List<InstructorsDao.Instructor> instructors = getViewModel().instructorList;
                    if (instructors != null) {
                        ArrayList instructorOptions = new ArrayList(CollectionsKt.collectionSizeOrDefault(instructors, 10));
                        Iterator<InstructorsDao.Instructor> it = instructors.iterator();
                        while (it.hasNext()) {
                            InstructorsDao.Instructor next = it.next();
                            StringBuilder sb2 = new StringBuilder();
                            // Each option shows the first and last name joined by a space and
                            // keeps the instructor object in data.
                            sb2.append(next.getFirstname());
                            sb2.append(' ');
                            sb2.append(next.getLastname());
                            final FormOption instructorOption = new FormOption(0, sb2.toString(), false, null, null, 56);
                            instructorOption.data = next;
                            instructorOptions.add(instructorOption);
                        }
                        ArrayList instructorList = new ArrayList(instructorOptions);
                        String instructorTitle = getString(R.string.Select_Instructor);
                        Intrinsics.checkNotNullExpressionValue(instructorTitle, "getString(...)");
                        // showPicker makes this picker, row 3, the only searchable one.
                        showPicker(3, instructorTitle, getString(R.string.You_can_choose_only_one_instructor), instructorList);
                    }
                } else {
                    getViewModel().loadInstructors(true);
                }
                break;
            case 4:
                ClassEditorRowModel dateRow = getViewModel().findRow(4);
                // A calendar state already stored in row 4 is reopened so earlier choices remain;
                // otherwise a new state is built whose first flag is true only when an existing
                // class is being edited.
                PickerState pickerModel = (PickerState) (dateRow != null ? dateRow.value : null);
                if (pickerModel == null) {
                    pickerModel = new PickerState(getViewModel().classEvent != null, new CalendarSelection(null, 63), true, getViewModel().state);
                }
                // getActivity is null when the fragment is not attached, and then no calendar
                // opens.
                BaseActivity baseActivity = (BaseActivity) getActivity();
                if (baseActivity != null) {
                    ModelFragment<PickerState> pickerFragment = new CalendarPickerFragment2();
                    pickerFragment.setFragmentModel(pickerModel);
                    baseActivity.loadFragmentByType(pickerFragment);
                }
                break;
            case 5:
                Context context = requireContext();
                // The dialog edits a new EditText prefilled with the stored description, or left
                // empty when none is set.
                EditText editText = new EditText(context);
                ClassEditorRowModel descriptionRow = getViewModel().findRow(5);
                String currentDescription = null;
                if (descriptionRow != null) {
                    String value = (String) descriptionRow.value;
                    if (value != null) {
                        currentDescription = value;
                    }
                }
                editText.setText(currentDescription == null ? "" : currentDescription);
                Context dialogContext = requireContext();
                new AlertDialog.Builder(dialogContext).setTitle(R.string.Description).setView(editText).setPositiveButton(R.string.Ok, new ClickHandler2(2, this, editText)).show();
                // doOnAttach runs its action once the EditText is attached to a window, which
                // happens when the dialog shown above is on screen, or right away if it is already
                // attached.
                ViewKt.doOnAttach(editText, new DescriptionEditorAction(1, editText, this));
                break;
            case 6:
            case 9:
                // Rows 6 and 9 edit text in place, so the holder's view must contain
                // rowCreateClassEt, as the CreateClassRowView built in createItemView does.
                EditText rowEditText = (EditText) listItemHolder.itemView.findViewById(R.id.rowCreateClassEt);
                Object systemService = rowEditText.getContext().getSystemService("input_method");
                // A system service of another type is treated as absent, and then only focus and
                // the cursor are set.
                InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                // Focus is requested before showSoftInput because the keyboard is shown for the
                // focused view.
                rowEditText.requestFocus();
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(rowEditText, 0);
                }
                // Moves the cursor to the end of the existing text; for example, after "Yoga" it
                // goes to position 4.
                rowEditText.setSelection(rowEditText.getText().toString().length());
                break;
            case 8:
                ClassEditorRowModel onlineTypeRow = getViewModel().findRow(8);
                // A stored value of 0 means live stream and 1 means video conference; any other
                // value leaves both options unselected. showPicker sets the selection again before
                // display.
                Object onlineType = onlineTypeRow != null ? onlineTypeRow.value : null;
                FormOption[] onlineOptions = new FormOption[2];
                String liveStreamLabel = getString(R.string.Live_Stream);
                Intrinsics.checkNotNullExpressionValue(liveStreamLabel, "getString(...)");
                FormOption liveStreamOption = new FormOption(liveStreamLabel, false);
                liveStreamOption.index = 0;
                liveStreamOption.selected = Intrinsics.areEqual(onlineType, 0);
                onlineOptions[0] = liveStreamOption;
                String videoConferenceLabel = getString(R.string.Video_Conference);
                Intrinsics.checkNotNullExpressionValue(videoConferenceLabel, "getString(...)");
                FormOption videoConferenceOption = new FormOption(videoConferenceLabel, false);
                videoConferenceOption.index = 1;
                videoConferenceOption.selected = Intrinsics.areEqual(onlineType, 1);
                onlineOptions[1] = videoConferenceOption;
                ArrayList onlineList = CollectionsKt.arrayListOf(onlineOptions);
                String onlineTitle = getString(R.string.Select_online_type);
                Intrinsics.checkNotNullExpressionValue(onlineTitle, "getString(...)");
                // This picker has no subtitle.
                showPicker(8, onlineTitle, null, onlineList);
                break;
            case 10:
                loadVenues();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the venue picker when the venue list is loaded. Otherwise it only starts the venue
     * request, sending the result to ClassEventResultHandler with code 2 and failures to the view
     * model's onError, so this call then shows nothing.
     */
    public final void loadVenues() {
        if (getViewModel().venueList == null) {
            ClassEventViewModel viewModel = getViewModel();
            viewModel.subscribeActual(true, true, ((ApiClient) viewModel.getFlavorRepository()).getService(ApiEndpoint.defaultBaseUrl).getVenues(),
                    new ClassEventResultHandler(viewModel, 2),
                    new OnErrorReference(1, viewModel, ClassEventViewModel.class, "onError",
                            "onError(Lcom/alteren/ui/base/BaseViewModel$Result$Error;)V", 0, 9));
        } else {
            List<VenuesDao.Venue> venues = getViewModel().venueList;
            if (venues != null) {
                ArrayList venueOptions = new ArrayList(CollectionsKt.collectionSizeOrDefault(venues, 10));
                for (VenuesDao.Venue venue : venues) {
                    // Each option shows the venue name and carries the venue in data; the picker
                    // is tied to row 10.
                    final FormOption venueOption = new FormOption(Integer.valueOf(0), venue.getName(), false, null, null, 56);
                    venueOption.data = venue;
                    venueOptions.add(venueOption);
                }
                ArrayList venueList = new ArrayList(venueOptions);
                String venueTitle = getString(R.string.Select_Venue);
                Intrinsics.checkNotNullExpressionValue(venueTitle, "getString(...)");
                showPicker(10, venueTitle, getString(R.string.You_can_choose_only_one_venue), venueList);
            }
        }
    }

    /**
     * Builds the header, the list padding, the footer and the observers, and then loads or shows
     * the rows; it throws when the header layout lacks one of its required children.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Pull-to-refresh is switched off for this form, through both the flag and the layout.
        this.refreshEnabled = false;
        this.refreshLayout.setEnabled(false);
        View header = getLayoutInflater().inflate(R.layout.header_class_editor, (ViewGroup) null, false);
        // missingId always names the child being looked up, so a failed lookup makes the exception
        // at the end name that view; for example, a missing name text leaves it at
        // classEditorNameTv.
        int missingId = R.id.classEditorBackImg;
        ImageView backImage = (ImageView) ViewBindings.findChildViewById(header, R.id.classEditorBackImg);
        if (backImage != null) {
            missingId = R.id.classEditorNameTv;
            TextView nameText = (TextView) ViewBindings.findChildViewById(header, R.id.classEditorNameTv);
            if (nameText != null) {
                missingId = R.id.drawerHeaderProfileImg;
                ImageView profileImage = (ImageView) ViewBindings.findChildViewById(header, R.id.drawerHeaderProfileImg);
                if (profileImage != null) {
                    missingId = R.id.subTv;
                    // subTv only has to exist; it is not used afterwards.
                    if (((TextView) ViewBindings.findChildViewById(header, R.id.subTv)) != null) {
                        // The header's root view must be a ConstraintLayout for this cast to work.
                        ConstraintLayout constraintLayout = (ConstraintLayout) header;
                        // Old header views are cleared first so a recreated view does not stack a
                        // second header.
                        this.headerContainer.removeAllViews();
                        this.headerContainer.addView(constraintLayout);
                        int horizontalPadding = DimenUtils.dpToPx(15);
                        View listView = this.recyclerView;
                        // Adds 15 dp of padding on both sides of the list and keeps its top and
                        // bottom padding.
                        listView.setPadding(horizontalPadding, listView.getPaddingTop(), horizontalPadding, this.recyclerView.getPaddingBottom());
                        RecyclerView recycler = this.recyclerView;
                        Intrinsics.checkNotNullExpressionValue(recycler, "recyclerView");
                        recycler.addItemDecoration(new LastItemSpacingDecoration(DimenUtils.dpToPx(12)));
                        backImage.setOnClickListener(new ViewActionListener(3, this));
                        UserSession settings = this.settings;
                        AdminUserDataDao.Data data = settings.userData;
                        // Without user data the profile image keeps its layout default and the
                        // name is empty.
                        if (data != null) {
                            DimenUtils.loadImage(profileImage, data.getProfileImage());
                        }
                        nameText.setText(settings.userData != null
                                ? settings.userData.getFirstname() + " " + settings.userData.getLastname() : "");
                        // Observing with the view's lifecycle owner stops delivery when the view
                        // is destroyed, so a recreated view does not pile up observers.
                        getViewModel().liveDataView.observe(getViewLifecycleOwner(), new ObserverAdapter(6, new ClassEditorCallback(this, 0)));
                        ButtonsModel buttonModel = new ButtonsModel();
                        // The same null fragment model check as in onCreate picks "Create class"
                        // for a new event and "Save" for an existing one.
                        buttonModel.leftTextRes = this.fragmentModel == null ? R.string.Create_class : R.string.Save;
                        buttonModel.leftStyle = 2;
                        ButtonsView buttonsView = new ButtonsView(requireContext());
                        buttonsView.setModel(buttonModel);
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and the
                        // button bar's own height, with 20 dp margins on every side.
                        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
                        int margin = DimenUtils.dpToPx(20);
                        layoutParams.setMargins(margin, margin, margin, margin);
                        buttonsView.setLayoutParams(layoutParams);
                        // The footer is cleared before adding so only one button bar is in it.
                        this.footerContainer.removeAllViews();
                        this.footerContainer.addView(buttonsView);
                        buttonsView.setOnClickListener(new MultiActionCallback(12, this));
                        ViewExtensionsKt.observeCommand(this, getSessionViewModel().refreshEvent, new ClassEditorCallback(this, 1));
                        getSessionViewModel().pickerState.observe(getViewLifecycleOwner(), new ObserverAdapter(6, new ClassEditorCallback(this, 3)));
                        // The courses and instructors (and the class, when editing) load the first
                        // time; the rows show once they are loaded.
                        if (getViewModel().getRows() == null) {
                            getViewModel().refresh(false);
                        } else {
                            refreshList();
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four header children is missing; the message carries the
        // resource name stored in missingId.
        String resourceName = header.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ModelView createItemView(int viewType) {
        // View type 2 gets a ClassEditorRowDropInView; every other type gets a CreateClassRowView,
        // which holds the rowCreateClassEt that the inline text rows focus, with its colours and a
        // rounded grey border set here.
        if (viewType != 2) {
            CreateClassRowView createClassRowView = new CreateClassRowView(requireContext(), null, 6, 0);
            createClassRowView.getBinding().rowCreateClassTitleTv.setTextColor(ViewExtensionsKt.getColorOrZero(createClassRowView, R.color.darkTextColor));
            createClassRowView.getBinding().rowCreateClassSubtitleTv.setTextColor(ViewExtensionsKt.getColorOrZero(createClassRowView, R.color.hintTextColor));
            createClassRowView.getBinding().rowCreateClassEt.setBackgroundResource(R.drawable.rect_transparent_gray_border_round_corners_8dp);
            createClassRowView.getBinding().rowCreateClassEt.getBackground().setTint(ViewExtensionsKt.getColorOrZero(createClassRowView, R.color.gray3));
            return createClassRowView;
        }
        return new ClassEditorRowDropInView(requireContext(), null, 6, 0);
    }

    /**
     * Marks the options, makes only row 3 searchable, and submits the picker with a
     * FormFieldListener built from the row type.
     */
    public final void showPicker(int rowType, String title, String subtitle, ArrayList<FormOption> options) {
        ClassEditorRowModel row = getItemAt(rowType);
        Object selectedValue = row != null ? row.value : null;
        Iterator<FormOption> it = options.iterator();
        while (it.hasNext()) {
            FormOption next = it.next();
            // An option is selected when its item(), or its index if item() is null, equals the
            // row's stored value; for example, with null items, indices 0 to 4 and a stored 2,
            // only the third option is marked.
            next.selected = Intrinsics.areEqual(next.item() != null ? next.item() : next.index, selectedValue);
        }
        TimePickerParams timePickerParams = new TimePickerParams(title, subtitle, options);
        if (rowType == 3) {
            timePickerParams.searchable = true;
        }
        submitAndShow(timePickerParams, new FormFieldListener(rowType, this));
    }
}
