package com.alteren;

import android.content.DialogInterface;

/**
 * Dismiss listener of NewAppointmentFragment's dialogs: kind 0 the "no classes" message, kind 1
 * the booked/cancelled message. Both leave the screen.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final NewAppointmentFragment fragment;
    public final int kind;

    public DismissListener(NewAppointmentFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        ModelFragment.popBack(fragment);
    }
}
