package com.alteren;

import android.graphics.Matrix;

/**
 * The matrix of a running transform animation that a TransformRestoreListener stores on pause
 * (androidx.transition's private ChangeTransform.PathAnimatorMatrix).
 */
public final class TransformMatrixHolder {
    public final Matrix matrix = new Matrix();
}
