package com.alteren;

/**
 * Button clicks of the warning dialog: a closable dialog is dismissed, then the caller's listener
 * gets the click.
 */
public final class DialogClickHandler implements DialogCallback {
    public final int kind;
    public final WarningArgs args;
    public final AlertDialogBuilder dialog;

    public DialogClickHandler(int kind, WarningArgs args, AlertDialogBuilder dialog) {
        this.kind = kind;
        this.args = args;
        this.dialog = dialog;
    }

    @Override
    public final void onDialogButtonClicked(int previousOption, int newOption) {
        if (args.closable) {
            dialog.dismiss();
        }
        DialogCallback listener = args.listener;
        if (listener != null) {
            listener.onDialogButtonClicked(previousOption, newOption);
        }
    }
}
