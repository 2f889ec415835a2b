package com.alteren;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * The interpolator of the progress drawable xe, which takes kind 1: Material's fast-out-slow-in
 * curve, as swiperefreshlayout's CircularProgressDrawable uses it.
 */
final class st implements oF {
    private static final Interpolator FAST_OUT_SLOW_IN = new FastOutSlowInInterpolator();

    public final int kind;

    public st(int kind) {
        this.kind = kind;
    }

    @Override
    public final float getInterpolation(float input) {
        return FAST_OUT_SLOW_IN.getInterpolation(input);
    }
}
