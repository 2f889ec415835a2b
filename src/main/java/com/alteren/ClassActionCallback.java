package com.alteren;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Success callback of a calendar row action: kind 2 a class was deleted, 3 cancelled (the screen
 * shows a message), 4 restored. Each loads the selected day again.
 */
public final class ClassActionCallback implements Function1<Object, Unit> {
    public final CalendarViewModel viewModel;
    public final int kind;

    public ClassActionCallback(CalendarViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object result) {
        if (kind == 3) {
            viewModel.command.emit(Unit.INSTANCE);
        }
        viewModel.refresh(false);
        return Unit.INSTANCE;
    }
}
