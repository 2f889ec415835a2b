package com.alteren;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Mode 0 animates owner.d's alpha; every other mode scales it on X and Y together.
 */
public final class ViewUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public final int mode;

    public final If owner;

    public ViewUpdateListener(final If owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        switch(this.mode) {
            case 0:
                {
                    Mr delegate = this.owner;
                    // The animated value must be a Float, so the animator has to produce floats or
                    // this cast throws.
                    delegate.d.setAlpha((Float) valueAnimator.getAnimatedValue());
                }
                break;
            default:
                {
                    Mr delegate = this.owner;
                    final float floatValue = (Float) valueAnimator.getAnimatedValue();
                    View view = delegate.d;
                    view.setScaleX(floatValue);
                    view.setScaleY(floatValue);
                }
        }
    }
}
