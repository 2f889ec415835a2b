package com.alteren;

import android.content.DialogInterface;

import com.alteren.ui.base.BaseActivity;

import kotlin.Unit;

/**
 * Dismiss listener of NewAppointmentFragment's dialogs: kind 0 the "no classes" message, kind 1
 * the booked/cancelled/rescheduled message, which also has the calendar load again. Both leave
 * the screen; a managed appointment's message goes back to the calendar.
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
            // A managed appointment was moved or cancelled: its appointment screen, which shows
            // it as it was, gives way to the calendar too.
            BaseActivity activity = (BaseActivity) fragment.getActivity();
            if (fragment.getViewModel().selectedDetails != null && activity != null) {
                activity.getSupportFragmentManager().popBackStack("LandingFragment", 0);
                activity.onFragmentRemoved("LandingFragment");
                return;
            }
        }
        ModelFragment.popBack(fragment);
    }
}
