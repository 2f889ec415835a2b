package com.alteren;

/**
 * The short name the progress drawable xe uses for a linear step:
 * {@code v.b(end, start, fraction, from)} is {@code (end - start) * fraction + from}.
 */
public final class v {
    private v() {
    }

    public static float b(float end, float start, float fraction, float from) {
        return (end - start) * fraction + from;
    }
}
