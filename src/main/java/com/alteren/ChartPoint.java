package com.alteren;

/** One point of a dashboard chart series: x is the entry's index, y its amount. */
public final class ChartPoint {
    public final float x;
    public final float y;

    public ChartPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
