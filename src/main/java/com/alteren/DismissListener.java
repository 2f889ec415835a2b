package com.alteren;

import android.content.DialogInterface;

import kotlin.Unit;

/**
 * Dismiss listener of NewAppointmentFragment's dialogs: kind 0 the "no classes" message, kind 1
 * the booked/cancelled/rescheduled message, which also has the calendar load again. Both leave
 * the screen.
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
        if (kind == 1) {
            // The calendar (MainActivity's refresh event) loads the booked, moved or cancelled
            // appointment again.
            fragment.getSessionViewModel().refreshEvent.emit(Unit.INSTANCE);
        }
        ModelFragment.popBack(fragment);
    }
}
