package com.alteren;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's height for InboxMessageView's expand and collapse. The shown part of the
 * larger of the two heights runs from startFraction to endFraction and is kept between none and
 * all of it, so a fraction outside 0..1 holds the height for a while (a short pause before the
 * body opens or starts to close).
 */
public final class ExpandAnimation extends Animation {
    public View view;
    public int fromHeight;
    public int toHeight;
    public float startFraction;
    public float endFraction;
    public ViewGroup.LayoutParams layoutParams;

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        int fullHeight = Math.max(fromHeight, toHeight);
        float fraction = startFraction + (endFraction - startFraction) * interpolatedTime;
        fraction = Math.max(0f, Math.min(1f, fraction));
        layoutParams.height = Math.round(fullHeight * fraction);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
