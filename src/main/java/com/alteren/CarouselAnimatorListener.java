/*
 * Reacts to animation callbacks on a shared CyclingAnimatorDelegate, with mode choosing the
 * behaviour. Mode 0 advances the delegate's cycle on each repeat, and mode 1 finishes it and
 * notifies its end callback on end. In every other case it only calls the adapter's no-op default,
 * so one listener instance handles just one of the two events.
 */
package com.alteren;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener that either advances or finishes its delegate, depending on {@code mode}.
 */
public final class CarouselAnimatorListener extends AnimatorListenerAdapter {

    public final int mode;

    public final CyclingAnimatorDelegate delegate;

    public CarouselAnimatorListener(CyclingAnimatorDelegate delegate, int mode) {
        super();
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            // finish() runs before the callback, so the callback sees the delegate already
            // finished; with no callback set, the end is silent.
            case 1: {
                super.onAnimationEnd(animator);
                CyclingAnimatorDelegate current = this.delegate;
                current.finish();
                AnimationEndCallback callback = current.endCallback;
                if (callback != null) {
                    AnimationTarget target = (AnimationTarget)current.target;
                    callback.onEnd(target);
                }
                return;
            }
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (this.mode) {
            case 0: {
                super.onAnimationRepeat(animator);
                CyclingAnimatorDelegate current = this.delegate;
                // Wraps around the values array: with 3 values, index 2 becomes (2 + 1) % 3 = 0.
                // The array must be non-empty, since a length of 0 makes the modulo throw
                // ArithmeticException.
                current.cycleIndex = (current.cycleIndex + 1) % current.spec.values.length;
                // Sets a flag for other code to read; nothing here clears it.
                current.cycleChanged = true;
                return;
            }
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }
}
