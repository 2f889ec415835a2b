/*
 * Drives an event's cancel and delete flow. A type 0 listener receives menu choices: which 1 opens
 * a cancel confirmation backed by a type 2 listener, which 2 opens a delete confirmation backed by
 * a type 1 listener, and any other value does nothing. The confirming listener then calls the
 * server through the view model's API service with the class id.
 */
package com.alteren;

import com.alteren.admin.R;

/**
 * type 1 deletes the class and any other value cancels it. Both act only on button id 2, which is
 * the positive button set in onDialogButtonClicked.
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
                    // The repository is cast to ApiClient to get the service for the default base
                    // URL; any other type throws ClassCastException.
                    Object providerHolder = viewModel.getFlavorRepository();
                    int classId = viewModel.classId;
                    // Delete passes no error handler, while cancel routes errors to the view
                    // model's onError.
                    viewModel.subscribe(((ApiClient) providerHolder).getService(ApiEndpoint.defaultBaseUrl).deleteClass(classId), new ClassEventDetailsCallback(viewModel, 9), null);
                }
                return;
            default:
                if (buttonId == 2) {
                    ClassDetailsViewModel viewModel = fragment.getViewModel();
                    Object providerHolder = viewModel.getFlavorRepository();
                    int classId = viewModel.classId;
                    viewModel.subscribe(((ApiClient) providerHolder).getService(ApiEndpoint.defaultBaseUrl).cancelClass(classId), new ClassEventDetailsCallback(viewModel, 1),
                            new OnErrorReference(1, viewModel, ClassDetailsViewModel.class, "onError", "onError(Lcom/alteren/ui/base/BaseViewModel$Result$Error;)V", 0, 3));
                }
                return;
        }
    }

    @Override
    public void onDialogButtonClicked(int position, int which) {
        // The confirmation dialogs (types 1 and 2) report their buttons here too.
        if (type != 0) {
            onPageSelected(which);
            return;
        }
        if (which == 1) {
            // Each dialog is skipped when the fragment has no dialog builder.
            if (fragment.getDialogBuilder() != null) {
                String title = fragment.getString(R.string.Confirm_exlamation_point);
                String message = fragment.getString(R.string.cancel_event_confirmation_text);
                ButtonsModel buttons = new ButtonsModel();
                buttons.leftTextRes = R.string.No;
                // Style 9 draws the negative button; onPageSelected acts only on the positive one (2).
                buttons.leftStyle = 9;
                buttons.rightTextRes = R.string.Yes;
                buttons.rightStyle = 2;
                // Type 2 falls to the default branch of onPageSelected, which cancels the class.
                EventConfirmListener listener = new EventConfirmListener(fragment, 2);
                WarningArgs params = new WarningArgs(message, title, buttons, listener, R.drawable.warning_triangle);
                ModelFragment.showWarningDialog(fragment, params);
            }
        } else if (which == 2 && fragment.getDialogBuilder() != null) {
            String title = fragment.getString(R.string.Confirm_exlamation_point);
            String message = fragment.getString(R.string.delete_event_confirmation_text);
            ButtonsModel buttons = new ButtonsModel();
            buttons.leftTextRes = R.string.Cancel;
            buttons.leftStyle = 9;
            buttons.rightTextRes = R.string.Delete;
            buttons.rightStyle = 2;
            // Type 1 takes the delete branch of onPageSelected.
            EventConfirmListener listener = new EventConfirmListener(fragment, 1);
            WarningArgs params = new WarningArgs(message, title, buttons, listener, R.drawable.warning_triangle);
            ModelFragment.showWarningDialog(fragment, params);
        }
    }
}
