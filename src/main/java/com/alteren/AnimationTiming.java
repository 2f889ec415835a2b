package com.alteren;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

/**
 * One property's timing in a MotionSpec: Material's MotionTiming, whose repeat count and mode
 * have no setters.
 */
public final class AnimationTiming {
    public long delay;
    public long duration;
    public TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode;

    /** Gives the animator this delay, duration and interpolator, and a value animator the repeats. */
    public final void apply(Animator animator) {
        animator.setStartDelay(this.delay);
        animator.setDuration(this.duration);
        animator.setInterpolator(this.interpolator);
        if (animator instanceof ValueAnimator) {
            ((ValueAnimator) animator).setRepeatCount(this.repeatCount);
            ((ValueAnimator) animator).setRepeatMode(this.repeatMode);
        }
    }

    /** Equal timings, repeats and interpolator class (MotionSpec compares specs by these). */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnimationTiming)) {
            return false;
        }
        AnimationTiming that = (AnimationTiming) other;
        return this.delay == that.delay && this.duration == that.duration
                && this.repeatCount == that.repeatCount && this.repeatMode == that.repeatMode
                && (this.interpolator == null ? that.interpolator == null
                        : that.interpolator != null && this.interpolator.getClass() == that.interpolator.getClass());
    }

    @Override
    public final int hashCode() {
        int result = (int) (this.delay ^ (this.delay >>> 32));
        result = 31 * result + (int) (this.duration ^ (this.duration >>> 32));
        result = 31 * result + (this.interpolator == null ? 0 : this.interpolator.getClass().hashCode());
        result = 31 * result + this.repeatCount;
        return 31 * result + this.repeatMode;
    }
}
