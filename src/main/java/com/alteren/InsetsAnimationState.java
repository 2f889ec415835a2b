package com.alteren;

/**
 * The state of one insets animation that InsetsAnimationCallback keeps per platform animation and
 * hands to its host (androidx.core's WindowInsetsAnimationCompat, whose implementation field is
 * private): the insets types, interpolator and duration it was made with, and from API 30 the
 * platform animation it follows.
 */
public final class InsetsAnimationState {
    public final int typeMask;
    public final Object interpolator;
    public final long durationMillis;
    public NativeAnimationWrapper impl;

    public InsetsAnimationState(int typeMask, Object interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }
}
