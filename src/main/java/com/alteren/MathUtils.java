package com.alteren;

/**
 * Arithmetic helper of MatrixEvaluator.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /**
     * (end - start) * fraction + base; with base equal to start this is the linear interpolation
     * from start to end, e.g. interpolate(10, 2, 0.5f, 2) is 6.
     */
    public static float interpolate(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
