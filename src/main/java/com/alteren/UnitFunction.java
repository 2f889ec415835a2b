package com.alteren;

/**
 * A Command whose invoke emits Unit.a, a signal carrying no payload.
 */
public final class UnitFunction extends Command {

    public final void invoke() {
        emit(Unit.a);
    }

    public UnitFunction(int i) {
        super(i);
    }
}
