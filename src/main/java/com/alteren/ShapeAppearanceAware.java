package com.alteren;

import com.google.android.material.shape.ShapeAppearanceModel;

/** Implemented by views that accept a {@link ShapeAppearanceModel}. */
public interface ShapeAppearanceAware {
    /** Sets shape theming attributes on views that support it. */
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
