/*
 * An animator update listener that drives an EndIconDelegate's end icon view from the animated
 * value. Mode 0 sets its alpha, and any other mode sets X and Y scale to the same value. The
 * animator must produce Float values, or the cast throws ClassCastException on the first update.
 */
package com.google.android.material.textfield;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public final int mode;

    public final EndIconDelegate owner;

    public ViewUpdateListener(final EndIconDelegate owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        switch(this.mode) {
            case 0:
                {
                    EndIconDelegate delegate = this.owner;
                    delegate.endIconView.setAlpha((Float) valueAnimator.getAnimatedValue());
                }
                break;
            default:
                {
                    EndIconDelegate delegate = this.owner;
                    // Scaling both axes by one value keeps the icon's proportions, so 0.5 halves
                    // its width and height alike.
                    final float floatValue = (Float) valueAnimator.getAnimatedValue();
                    View view = delegate.endIconView;
                    view.setScaleX(floatValue);
                    view.setScaleY(floatValue);
                }
        }
    }
}
