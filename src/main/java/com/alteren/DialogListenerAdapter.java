package com.alteren;

import android.content.DialogInterface;

/** Hands a dialog's item taps to another listener (kind 1: LoginFragment's selection dialog). */
public final class DialogListenerAdapter implements DialogInterface.OnClickListener {
    public final int kind;
    public final DialogInterface.OnClickListener listener;

    public DialogListenerAdapter(int kind, DialogInterface.OnClickListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.listener.onClick(dialog, which);
    }
}
