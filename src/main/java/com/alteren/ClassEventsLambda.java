package com.alteren;

import com.alteren.admin.R;
import com.alteren.network.responsedaos.ClassEventsDao;
import com.alteren.ui.base.BaseActivity;

/**
 * One function object serves five calendar actions, chosen by tag: 0 delete, 1 edit, 2 cancel, 3
 * success message, anything else refreshes.
 */
public final class ClassEventsLambda implements OneArgFunction {

    public final CalendarFragment owner;
    public final int tag;

    public ClassEventsLambda(CalendarFragment owner, int i) {
        this.tag = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (tag) {
            case 0:
                CalendarRowModel deletedRow = (CalendarRowModel) obj;
                CalendarFragment deletingFragment = owner;
                // The title and message are resolved on the owning fragment before the dialog is
                // built.
                String title = deletingFragment.resolveString(R.string.Confirm_exlamation_point);
                String message = deletingFragment.resolveString(R.string.delete_event_confirmation_text);
                DialogOptions options = new DialogOptions();
                options.negativeTextRes = R.string.Cancel;
                options.negativeStyle = 9;
                options.positiveTextRes = R.string.Delete;
                options.positiveStyle = 2;
                EventConfirmAction onConfirm = new EventConfirmAction(deletedRow, deletingFragment);
                // The message comes before the title in this argument list.
                DialogModel dialogModel = new DialogModel(message, title, options, onConfirm, R.drawable.warning_triangle, 480);
                ModelFragment.showDialog(deletingFragment, dialogModel);
                return UnitValue.VALUE;
            case 1:
                CalendarRowModel editedRow = (CalendarRowModel) obj;
                CalendarFragment editingFragment = owner;
                BaseActivity baseActivity = (BaseActivity) editingFragment.hostActivity();
                // Editing is skipped when the fragment has no host activity.
                if (baseActivity != null) {
                    ClassEventsDao.ClassEvent classEvent = editedRow.classEvent;
                    ClassEditorFragment classEditorFragment = new ClassEditorFragment();
                    classEditorFragment.setFragmentModel(classEvent);
                    baseActivity.loadFragmentByType(classEditorFragment);
                }
                return UnitValue.VALUE;
            case 2:
                CalendarRowModel cancelledRow = (CalendarRowModel) obj;
                CalendarFragment cancellingFragment = owner;
                String string = cancellingFragment.resolveString(R.string.Confirm_exlamation_point);
                String string2 = cancellingFragment.resolveString(R.string.cancel_event_confirmation_text);
                DialogOptions options2 = new DialogOptions();
                options2.negativeTextRes = R.string.Cancel;
                options2.negativeStyle = 9;
                options2.positiveTextRes = R.string.Confirm;
                options2.positiveStyle = 2;
                // The arguments come in the opposite order to the delete case. Keep each order as
                // it is.
                EventConfirmAction onConfirm2 = new EventConfirmAction(cancellingFragment, cancelledRow);
                DialogModel dialogModel2 = new DialogModel(string2, string, options2, onConfirm2, R.drawable.warning_triangle, 480);
                ModelFragment.showDialog(cancellingFragment, dialogModel2);
                return UnitValue.VALUE;
            case 3:
                ModelFragment messageFragment = owner;
                // The success text is a fixed English string, not a resource.
                messageFragment.showMessage("Class cancelled successfully!");
                return UnitValue.VALUE;
            default:
                CalendarFragment refreshingFragment = owner;
                // Any tag outside 0 to 3 lands here and reloads with false.
                refreshingFragment.getViewModel().refresh(false);
                return UnitValue.VALUE;
        }
    }
}
