/*
 * Groups shadow drawing operations under one Matrix. draw walks the children in list order and
 * calls each with the group's matrix in place of the incoming baseMatrix, passing the renderer,
 * viewport value and canvas through unchanged; an empty list draws nothing.
 */
package com.google.android.material.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.google.android.material.shadow.ShadowRenderer;

import java.util.ArrayList;

public final class TransformedGroup extends ShapePath.ShadowCompatOperation {

    public final ArrayList children;
    public final Matrix matrix;

    public TransformedGroup(ArrayList children, Matrix matrix) {
        this.children = children;
        this.matrix = matrix;
    }

    @Override
    public final void draw(Matrix baseMatrix, ShadowRenderer filter, int viewport, Canvas canvas) {
        // The cast is unchecked, so an element of another type throws ClassCastException when it
        // is reached.
        for (ShapePath.ShadowCompatOperation child : (ArrayList<ShapePath.ShadowCompatOperation>) this.children) {
            child.draw(this.matrix, filter, viewport, canvas);
        }
    }
}
