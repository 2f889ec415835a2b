package com.alteren;

import com.github.mikephil.charting.highlight.Highlight;

public interface PointFactory {
    /**
     * Creates a Highlight from the x and y coordinates given.
     */
    Highlight createPoint(float x, float y);
}
