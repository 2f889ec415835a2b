/*
 * Constant state for a shape drawable that also carries a bounds rectangle. newDrawable creates a
 * RoundedRectDrawable tied to this state and invalidates it so it redraws. The copy constructor
 * shares the same RectF object with the source state instead of copying it.
 */
package com.alteren;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.google.android.material.shape.ShapeAppearanceModel;

public final class RoundedRectDrawableState extends ShapeDrawableState {
    public final RectF bounds;

    public RoundedRectDrawableState(ShapeAppearanceModel shapeAppearance, RectF rectF) {
        super(shapeAppearance);
        this.bounds = rectF;
    }

    @Override
    public Drawable newDrawable() {
        RoundedRectDrawable drawable = new RoundedRectDrawable(this);
        drawable.drawableState = this;
        drawable.invalidateSelf();
        return drawable;
    }

    public RoundedRectDrawableState(RoundedRectDrawableState other) {
        super(other);
        this.bounds = other.bounds;
    }
}
