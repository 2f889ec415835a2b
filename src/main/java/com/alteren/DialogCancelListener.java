package com.alteren;

import android.content.DialogInterface;

/**
 * Listens to the drop-in result dialog (DropInFragment.showResultDialog). Kind 2 is its dismiss
 * listener: once the result is read, the screen closes and the user is back where the drop-in was
 * opened. Kind 3 is its cancel listener: a cancelled dialog is also dismissed, so kind 2 closes
 * the screen then and kind 3 only turns the loading indicator off.
 */
public final class DialogCancelListener implements DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    public final DropInFragment fragment;
    public final int kind;

    public DialogCancelListener(DropInFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.kind == 2 && this.fragment.isAdded()) {
            FragmentNavigator.goBack(this.fragment);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.fragment.setLoading(false);
    }
}
