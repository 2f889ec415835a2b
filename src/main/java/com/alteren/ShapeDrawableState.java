package com.alteren;

import android.graphics.drawable.Drawable;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * The constant state of a shape drawable, holding its shape appearance (Material's
 * MaterialShapeDrawable.MaterialShapeDrawableState, a protected class); RoundedRectDrawableState
 * extends it.
 */
public abstract class ShapeDrawableState extends Drawable.ConstantState {
    public final ShapeAppearanceModel shapeAppearance;

    public ShapeDrawableState(ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
    }

    /** A copy sharing the other state's shape appearance. */
    public ShapeDrawableState(ShapeDrawableState other) {
        this.shapeAppearance = other.shapeAppearance;
    }

    @Override
    public int getChangingConfigurations() {
        return 0;
    }
}
