package com.alteren;

/**
 * A special effect of a fragment operation (the library's package-private
 * DefaultSpecialEffectsController.SpecialEffectsInfo): the operation and the cancellation signal
 * of the effect.
 */
public class FragmentEffect {
    public final Object operation;
    public final Object signal;

    public FragmentEffect(Object operation, Object signal) {
        this.operation = operation;
        this.signal = signal;
    }
}
