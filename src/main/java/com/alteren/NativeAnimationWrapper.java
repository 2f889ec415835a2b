package com.alteren;

import android.view.WindowInsetsAnimation;

/**
 * An InsetsAnimationState's view of a platform insets animation (androidx.core's private
 * WindowInsetsAnimationCompat.Impl30).
 */
public final class NativeAnimationWrapper {
    public final WindowInsetsAnimation animation;

    public NativeAnimationWrapper(WindowInsetsAnimation animation) {
        this.animation = animation;
    }

    public final void setFraction(float fraction) {
        this.animation.setFraction(fraction);
    }
}
