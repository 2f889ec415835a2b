package com.alteren;

/**
 * The offset of a chart data set's icons from their entries (MPAndroidChart's MPPointF as the
 * decompiled DashboardFragment makes it); both coordinates start at the value given.
 */
public final class PointOffset {
    public float x;
    public float y;

    public PointOffset(int value) {
        this.x = value;
        this.y = value;
    }
}
