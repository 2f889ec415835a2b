package com.alteren;

public interface PointFactory {
    /**
     * Creates a Jz from the x and y coordinates given.
     */
    Jz createPoint(float x, float y);
}
