package com.alteren;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A pick in the appointment screen's presence popup; kind 2: the picked status ("enrolled",
 * "absence" or "present") is sent for the appointment.
 */
public final class PresenceFragmentAction implements Function1<Object, Unit> {
    public final AppointmentFragment fragment;
    public final int kind;

    public PresenceFragmentAction(AppointmentFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object status) {
        fragment.getViewModel().setPresence((String) status);
        return Unit.INSTANCE;
    }
}
