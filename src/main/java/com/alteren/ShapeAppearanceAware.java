package com.alteren;

/** Implemented by views that accept a {@link ShapeAppearance}. */
public interface ShapeAppearanceAware {
    /** Sets shape theming attributes on views that support it. */
    void setShapeAppearanceModel(ShapeAppearance shapeAppearanceModel);
}
