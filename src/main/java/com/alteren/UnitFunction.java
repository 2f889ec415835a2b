package com.alteren;

import kotlin.Unit;

/**
 * A Command whose invoke emits Unit.INSTANCE, a signal carrying no payload.
 */
public final class UnitFunction extends Command {

    public final void invoke() {
        emit(Unit.INSTANCE);
    }

    public UnitFunction(int i) {
        super(i);
    }
}
