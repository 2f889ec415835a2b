package com.alteren;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on an option of a screen's option list; kind 0 (AdvancedDateFragment's weekdays) turns
 * the option on or off.
 */
public final class FragmentCallback implements Function1<FormOption, Unit> {
    public final int kind;
    public final AdvancedDateFragment fragment;

    public FragmentCallback(int kind, AdvancedDateFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(FormOption option) {
        option.selected = !option.selected;
        return Unit.INSTANCE;
    }
}
