/*
 * Insets wrapper for API level 29 and later that reads gesture and tappable insets from the
 * platform WindowInsets held by the superclass. Each of the three getters converts the platform
 * value on its first call and returns the stored copy afterwards. inset builds a new compat object
 * from shrunk platform insets rather than changing this one, and setStableInsets has no effect.
 */
package com.alteren;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Implementation of {@link WindowInsetsCompat} on {@link android.os.Build.VERSION_CODES#Q}
 * and above.
 */
public class WindowInsetsImpl29 extends WindowInsetsCompatImpl {

    /**
     * Each cache is null until its matching getter first runs.
     */
    public Insets cachedSystemGestureInsets = null;
    public Insets cachedMandatorySystemGestureInsets = null;
    public Insets cachedTappableElementInsets = null;

    public WindowInsetsImpl29(WindowInsetsCompat compat, WindowInsets insets) {
        super(compat, insets);
    }

    @Override
    public Insets getMandatorySystemGestureInsets() {
        if (cachedMandatorySystemGestureInsets == null) {
            cachedMandatorySystemGestureInsets =
                    Insets.toCompatInsets(platformInsets.getMandatorySystemGestureInsets());
        }
        return cachedMandatorySystemGestureInsets;
    }

    @Override
    public Insets getSystemGestureInsets() {
        if (cachedSystemGestureInsets == null) {
            cachedSystemGestureInsets = Insets.toCompatInsets(platformInsets.getSystemGestureInsets());
        }
        return cachedSystemGestureInsets;
    }

    @Override
    public Insets getTappableElementInsets() {
        if (cachedTappableElementInsets == null) {
            cachedTappableElementInsets = Insets.toCompatInsets(platformInsets.getTappableElementInsets());
        }
        return cachedTappableElementInsets;
    }

    @Override
    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        // The left, top, right and bottom amounts are passed unchanged to the platform inset.
        return WindowInsetsCompat.toWindowInsetsCompat(platformInsets.inset(left, top, right, bottom));
    }

    @Override
    public void setStableInsets(Insets insets) {
        // ignore
    }
}
