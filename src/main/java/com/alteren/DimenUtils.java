package com.alteren;

import android.content.Context;
import android.content.res.Resources;

/**
 * Size helpers for views: dp to px conversion and the screen width.
 */
public final class DimenUtils {
    private DimenUtils() {
    }

    /**
     * Converts dp to pixels with the system display density.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Width of the screen in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
