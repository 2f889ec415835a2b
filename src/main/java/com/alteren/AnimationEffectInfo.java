package com.alteren;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.SpecialEffectsController;

/**
 * Holder for the animation info of a fragment operation (the library's
 * DefaultSpecialEffectsController.AnimationInfo, which is package-private): the operation and the
 * signal of its animation effect.
 */
public final class AnimationEffectInfo {
    public final SpecialEffectsController.Operation operation;
    public final CancellationSignal signal;

    public AnimationEffectInfo(SpecialEffectsController.Operation operation, CancellationSignal signal) {
        this.operation = operation;
        this.signal = signal;
    }

    /** The animation effect is over: the operation no longer waits for it. */
    public void completeEffect() {
        operation.completeSpecialEffect(signal);
    }
}
