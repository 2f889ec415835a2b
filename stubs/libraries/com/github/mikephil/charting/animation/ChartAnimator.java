// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// It holds only what the project's files call or extend.
package com.github.mikephil.charting.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

/** The drawing phases (0 to 1) of an animated chart; ObjectAnimator sets them by name. */
public class ChartAnimator {
    public final ValueAnimator.AnimatorUpdateListener updateListener;
    /** updateListener under its one-letter name in a shrunk build, as the app's code reads it. */
    public final ValueAnimator.AnimatorUpdateListener a;
    protected float phaseX = 1f;
    protected float phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener updateListener) {
        this.updateListener = updateListener;
        this.a = updateListener;
    }

    public float getPhaseX() {
        return phaseX;
    }

    public void setPhaseX(float phase) {
        phaseX = Math.max(0f, Math.min(1f, phase));
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void setPhaseY(float phase) {
        phaseY = Math.max(0f, Math.min(1f, phase));
    }

    /** Animates phaseY from 0 to 1, redrawing the chart on each frame. */
    public void animateY(int durationMillis) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phaseY", 0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(updateListener);
        animator.start();
    }
}
