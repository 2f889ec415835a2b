/*
 * Animator update listener that applies a ValueAnimator's current float on each frame. In kind 1
 * it writes the value to one property of every view in an array, chosen by the PropertyType:
 * translation X or Y, uniform scale, or alpha; of builds such a listener for translation Y. In
 * kind 0 it passes the value to the two objects given at construction and then calls
 * invalidateSelf.
 */
package com.alteren;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewPropertyUpdater implements ValueAnimator.AnimatorUpdateListener {
    /**
     * 0 for the two-object constructor and 1 for the view array; it picks the branch in
     * onAnimationUpdate.
     */
    public final int kind;
    /**
     * Types depend on kind: in kind 0 views holds the first constructor argument and property the
     * second, the reverse of their names.
     */
    public final Object property;
    public final Object views;

    public ViewPropertyUpdater(xe drawable, we ring) {
        super();
        this.kind = 0;
        this.views = drawable;
        this.property = ring;
    }

    public ViewPropertyUpdater(PropertyType property, View[] views) {
        super();
        this.kind = 1;
        this.property = property;
        this.views = views;
    }

    public static ViewPropertyUpdater of(View... views) {
        // Property type 5 selects translation Y in onAnimationUpdate.
        return new ViewPropertyUpdater(new PropertyType(5), views);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                // The animator must produce Float values; any other type fails this cast.
                float progress = (Float) valueAnimator.getAnimatedValue();
                xe drawable = (xe) this.views;
                we ring = (we) this.property;
                xe.d(progress, ring);
                drawable.a(progress, ring, false);
                drawable.invalidateSelf();
                return;
            default:
                for (View view : (View[]) this.views) {
                    // Types 4 and 5 set translation X and Y, 6 sets both scale axes to the same
                    // value, and any other type sets alpha.
                    switch (((PropertyType) this.property).type) {
                        case 4:
                            view.setTranslationX((Float) valueAnimator.getAnimatedValue());
                            break;
                        case 5:
                            view.setTranslationY((Float) valueAnimator.getAnimatedValue());
                            break;
                        case 6:
                            Float scale = (Float) valueAnimator.getAnimatedValue();
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                            break;
                        default:
                            view.setAlpha((Float) valueAnimator.getAnimatedValue());
                            break;
                    }
                }
                return;
        }
    }
}
