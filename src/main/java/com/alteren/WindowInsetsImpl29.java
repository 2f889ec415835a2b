package com.alteren;

import android.view.WindowInsets;

/**
 * Implementation of {@link WindowInsetsCompat} on {@link android.os.Build.VERSION_CODES#Q}
 * and above.
 */
public class WindowInsetsImpl29 extends WindowInsetsCompatImpl {

    /**
     * Each cache is null until its getter first runs, then holds the converted platform insets for
     * the life of this object.
     */
    public InsetsCompat cachedSystemGestureInsets = null;
    public InsetsCompat cachedMandatorySystemGestureInsets = null;
    public InsetsCompat cachedTappableElementInsets = null;

    public WindowInsetsImpl29(WindowInsetsCompat compat, WindowInsets insets) {
        super(compat, insets);
    }

    @Override
    public InsetsCompat getMandatorySystemGestureInsets() {
        // Converts once per instance; later calls return the same InsetsCompat object.
        if (cachedMandatorySystemGestureInsets == null) {
            cachedMandatorySystemGestureInsets =
                    InsetsCompat.toCompatInsets(platformInsets.getMandatorySystemGestureInsets());
        }
        return cachedMandatorySystemGestureInsets;
    }

    @Override
    public InsetsCompat getSystemGestureInsets() {
        if (cachedSystemGestureInsets == null) {
            cachedSystemGestureInsets = InsetsCompat.toCompatInsets(platformInsets.getSystemGestureInsets());
        }
        return cachedSystemGestureInsets;
    }

    @Override
    public InsetsCompat getTappableElementInsets() {
        if (cachedTappableElementInsets == null) {
            cachedTappableElementInsets = InsetsCompat.toCompatInsets(platformInsets.getTappableElementInsets());
        }
        return cachedTappableElementInsets;
    }

    @Override
    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        // Builds a new wrapper from the platform result; it does not share this object's cached
        // insets.
        return WindowInsetsCompat.toWindowInsetsCompat(null, platformInsets.inset(left, top, right, bottom));
    }

    /**
     * Has no effect at this level.
     */
    @Override
    public void setStableInsets(InsetsCompat insets) {
        // ignore
    }
}
