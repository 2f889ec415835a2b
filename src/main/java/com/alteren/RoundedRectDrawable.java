package com.alteren;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * The shape drawable that a RoundedRectDrawableState makes: Material's package-private
 * CutoutDrawable, drawn here as a plain MaterialShapeDrawable of the state's shape appearance.
 */
public class RoundedRectDrawable extends MaterialShapeDrawable {
    public ShapeDrawableState drawableState;

    public RoundedRectDrawable(ShapeDrawableState drawableState) {
        super(drawableState.shapeAppearance);
        this.drawableState = drawableState;
    }
}
