package com.alteren;

/**
 * A view's transform properties that a TransformRestoreListener applies (androidx.transition's
 * private ChangeTransform.Transforms).
 */
public final class TransformValues {
    public float translationX;
    public float translationY;
    public float translationZ;
    public float scaleX;
    public float scaleY;
    public float rotationX;
    public float rotationY;
    public float rotation;
}
