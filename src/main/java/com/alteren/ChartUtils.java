package com.alteren;

import com.github.mikephil.charting.utils.Utils;

/** MPAndroidChart's Utils under the name DashboardFragment calls it by. */
public final class ChartUtils {
    private ChartUtils() {
    }

    /** Utils.convertDpToPixel: dp to pixels of the device's display. */
    public static float convertDpToPixel(float dp) {
        return Utils.convertDpToPixel(dp);
    }
}
