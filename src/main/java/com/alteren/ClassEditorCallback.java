package com.alteren;

import com.alteren.admin.R;
import com.alteren.network.responsedaos.TrainingCoursesDao;

import org.joda.time.DateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks of ClassEditorFragment. kind 0 gets the editor view model's events: the form is
 * loaded (show the rows), the venues are loaded (open the venue picker), the class was saved
 * (say so and go back). kind 1 gets the app's refresh command and shows the rows again. kind 2
 * gets the course picked in the thumbnail selector: it becomes the class row's value, and the
 * online rows and the description follow the course. kind 3 gets the date picker's model
 * (MainViewModel.pickerState): when it is the date row's own, the row shows the picked day and time.
 */
public final class ClassEditorCallback implements Function1<Object, Unit> {
    public final ClassEditorFragment fragment;
    public final int kind;

    public ClassEditorCallback(ClassEditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 0:
                if (value == ClassEditorLoaded.INSTANCE) {
                    fragment.setBusy(false);
                    fragment.refreshList();
                } else if (value == VenuesLoaded.INSTANCE) {
                    fragment.loadVenues();
                } else if (value == ClassCreateSuccess.INSTANCE) {
                    fragment.showMessage(fragment.getString(fragment.fragmentModel == null
                            ? R.string.Class_created_successfully : R.string.Class_saved_successfully));
                    // Screens showing classes (the calendar) load them again.
                    fragment.getSessionViewModel().refreshEvent.emit(Unit.INSTANCE);
                    NavigationUtils.navigateBack(fragment);
                }
                break;
            case 1:
                fragment.refreshList();
                break;
            case 3:
                PickerState picked = (PickerState) value;
                ClassEditorRowModel dateRow = fragment.getItemAt(4);
                if (picked != null && dateRow != null && dateRow.value == picked) {
                    fragment.getViewModel().setStartTime(new DateTime(picked.getConfig().date)
                            .withHourOfDay(picked.getConfig().hour).withMinuteOfHour(picked.getConfig().minute));
                    // The picker's own model stays the row's value, with its advanced date and future-only choice.
                    dateRow.value = picked;
                    fragment.refreshList();
                }
                break;
            default:
                AppointmentListItem item = (AppointmentListItem) value;
                ClassEditorRowModel courseRow = fragment.getItemAt(1);
                if (item != null && courseRow != null && item.model instanceof TrainingCoursesDao.TrainingCourse) {
                    TrainingCoursesDao.TrainingCourse course = (TrainingCoursesDao.TrainingCourse) item.model;
                    courseRow.value = course;
                    courseRow.subtitle = new TextSource(course.getName());
                    fragment.getViewModel().updateOnlineFields(null);
                    fragment.refreshList();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
