package com.alteren;

import android.app.Dialog;

/**
 * The dismiss buttons (a ButtonsView) of a dialog: any of its buttons closes the dialog. The kind
 * tells the call sites apart.
 */
public final class DismissDialogListener implements DialogCallback {
    public final Dialog dialog;
    public final int kind;

    public DismissDialogListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onDialogButtonClicked(int previousOption, int newOption) {
        dialog.dismiss();
    }
}
