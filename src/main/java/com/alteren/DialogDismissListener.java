/*
 * Dialog callback that dismisses the held dialog on any button click; both branches of the mode
 * switch call dismiss, and the request and result codes are not read.
 */
package com.alteren;

public final class DialogDismissListener implements DialogCallback {
    public final AlertDialogBuilder dialog;
    public final int mode;

    public DialogDismissListener(AlertDialogBuilder dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onDialogButtonClicked(int requestCode, int resultCode) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
