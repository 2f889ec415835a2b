package com.alteren;

import android.content.DialogInterface;

/**
 * Dialog button that only closes its dialog (the Ok, Close and Cancel buttons of the screens'
 * dialogs). The kind tells the buttons apart (for example 24: LoginFragment's selection dialog).
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
