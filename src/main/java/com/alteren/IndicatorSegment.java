package com.alteren;

/**
 * One active part of a progress indicator: where it starts and ends along the track (0 to 1), its
 * color and the gap kept to its neighbours in pixels.
 */
public final class IndicatorSegment {
    public float startFraction;
    public float endFraction;
    public int color;
    public int gapSize;
}
