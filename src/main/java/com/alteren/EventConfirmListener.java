package com.alteren;

import com.alteren.admin.R;

/**
 * type 1 deletes the class and any other value cancels it. Both act only on button id 2, which is
 * the positive button set in onOptionSelected.
 */
public final class EventConfirmListener implements DialogCallback, OnIndexSelectedListener {
    public final int type;
    public final ClassManagementFragment fragment;

    public EventConfirmListener(ClassManagementFragment classManagementFragment, int n) {
        type = n;
        fragment = classManagementFragment;
    }

    @Override
    public void onPageSelected(int buttonId) {
        switch (type) {
            case 1:
                if (buttonId == 2) {
                    ClassDetailsViewModel viewModel = fragment.getViewModel();
                    ProviderHolder providerHolder = viewModel.getProviderHolder();
                    int classId = viewModel.classId;
                    // The delete request passes no error handler, unlike the cancel request.
                    viewModel.execute(((ApiClient) providerHolder).getService(ApiEndpoint.MAIN).deleteClass(classId), new ClassEventDetailsCallback(viewModel, 9), null);
                }
                return;
            default:
                if (buttonId == 2) {
                    ClassDetailsViewModel viewModel = fragment.getViewModel();
                    ProviderHolder providerHolder = viewModel.getProviderHolder();
                    int classId = viewModel.classId;
                    viewModel.execute(((ApiClient) providerHolder).getService(ApiEndpoint.MAIN).cancelClass(classId), new ClassEventDetailsCallback(viewModel, 1),
                            new t9(1, viewModel, ClassDetailsViewModel.class, "onError", "onError(Lcom/alteren/ui/base/BaseViewModel$Result$Error;)V", 0, 3));
                }
                return;
        }
    }

    @Override
    public void onOptionSelected(int position, int which) {
        // which 1 asks to confirm a cancel and builds a type 2 listener. which 2 asks to confirm a
        // delete and builds a type 1 listener. No dialog is shown without a dialog builder.
        if (which == 1) {
            if (fragment.getDialogBuilder() != null) {
                String title = fragment.t(R.string.Confirm_exlamation_point);
                String message = fragment.t(R.string.cancel_event_confirmation_text);
                DialogButtons buttons = new DialogButtons();
                buttons.negativeTextRes = R.string.No;
                // Id 9 is not handled in onPageSelected, so the negative button does nothing here.
                buttons.negativeButtonId = 9;
                buttons.positiveTextRes = R.string.Yes;
                buttons.positiveButtonId = 2;
                EventConfirmListener listener = new EventConfirmListener(fragment, 2);
                ConfirmDialogParams params = new ConfirmDialogParams(message, title, buttons, listener, R.drawable.warning_triangle, 480);
                ModelFragment.showConfirmDialog(fragment, params);
            }
        } else if (which == 2 && fragment.getDialogBuilder() != null) {
            String title = fragment.t(R.string.Confirm_exlamation_point);
            String message = fragment.t(R.string.delete_event_confirmation_text);
            DialogButtons buttons = new DialogButtons();
            buttons.negativeTextRes = R.string.Cancel;
            buttons.negativeButtonId = 9;
            buttons.positiveTextRes = R.string.Delete;
            buttons.positiveButtonId = 2;
            EventConfirmListener listener = new EventConfirmListener(fragment, 1);
            ConfirmDialogParams params = new ConfirmDialogParams(message, title, buttons, listener, R.drawable.warning_triangle, 480);
            ModelFragment.showConfirmDialog(fragment, params);
        }
    }
}
