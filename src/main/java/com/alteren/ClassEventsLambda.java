/*
 * Runs one of five calendar-row actions against the owning CalendarFragment, picked by the tag
 * given at construction. Tags 0 and 2 build a warning dialog for deleting or cancelling an event,
 * whose confirming button runs a ClassEventClickHandler. Tag 1 opens a ClassEditorFragment loaded
 * with the row's class event, and tag 3 shows a success message. Any other tag refreshes the
 * fragment's view model. Every branch returns Unit.INSTANCE, as a Kotlin Function1 needs.
 */
package com.alteren;

import com.alteren.admin.R;
import com.alteren.network.responsedaos.ClassEventsDao;
import com.alteren.ui.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClassEventsLambda implements Function1 {

    public final CalendarFragment owner;
    public final int tag;

    public ClassEventsLambda(CalendarFragment owner, int i) {
        this.tag = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only tags 0 to 3 have their own branch, so an unexpected tag such as 7 is not rejected
        // but falls through to the refresh branch.
        switch (tag) {
            case 0:
                // Tags 0 to 2 cast the argument to CalendarRowModel, so passing any other type
                // throws ClassCastException before anything is shown.
                CalendarRowModel deletedRow = (CalendarRowModel) obj;
                CalendarFragment deletingFragment = owner;
                String title = deletingFragment.getString(R.string.Confirm_exlamation_point);
                String message = deletingFragment.getString(R.string.delete_event_confirmation_text);
                ButtonsModel options = new ButtonsModel();
                options.leftTextRes = R.string.Cancel;
                options.leftStyle = 9;
                options.rightTextRes = R.string.Delete;
                options.rightStyle = 2;
                // The row comes first and the fragment second here, while tag 2 passes them the
                // other way round, so Java overloading picks a different ClassEventClickHandler
                // constructor for delete than for cancel.
                ClassEventClickHandler onConfirm = new ClassEventClickHandler(deletedRow, deletingFragment);
                WarningArgs dialogModel = new WarningArgs(message, title, options, onConfirm, R.drawable.warning_triangle);
                ModelFragment.showWarningDialog(deletingFragment, dialogModel);
                return Unit.INSTANCE;
            case 1:
                CalendarRowModel editedRow = (CalendarRowModel) obj;
                CalendarFragment editingFragment = owner;
                BaseActivity baseActivity = (BaseActivity) editingFragment.getActivity();
                // getActivity returns null when the fragment is not attached; then no editor
                // opens, yet Unit is still returned.
                if (baseActivity != null) {
                    ClassEventsDao.ClassEvent classEvent = editedRow.classEvent;
                    ClassEditorFragment classEditorFragment = new ClassEditorFragment();
                    classEditorFragment.setFragmentModel(classEvent);
                    baseActivity.loadFragmentByType(classEditorFragment);
                }
                return Unit.INSTANCE;
            case 2:
                CalendarRowModel cancelledRow = (CalendarRowModel) obj;
                CalendarFragment cancellingFragment = owner;
                String string = cancellingFragment.getString(R.string.Confirm_exlamation_point);
                String string2 = cancellingFragment.getString(R.string.cancel_event_confirmation_text);
                ButtonsModel options2 = new ButtonsModel();
                options2.leftTextRes = R.string.Cancel;
                options2.leftStyle = 9;
                options2.rightTextRes = R.string.Confirm;
                options2.rightStyle = 2;
                ClassEventClickHandler onConfirm2 = new ClassEventClickHandler(cancellingFragment, cancelledRow);
                WarningArgs dialogModel2 = new WarningArgs(string2, string, options2, onConfirm2, R.drawable.warning_triangle);
                ModelFragment.showWarningDialog(cancellingFragment, dialogModel2);
                return Unit.INSTANCE;
            case 3:
                ModelFragment messageFragment = owner;
                messageFragment.showMessage("Class cancelled successfully!");
                return Unit.INSTANCE;
            default:
                CalendarFragment refreshingFragment = owner;
                refreshingFragment.getViewModel().refresh(false);
                return Unit.INSTANCE;
        }
    }
}
