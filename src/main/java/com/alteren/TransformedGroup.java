package com.alteren;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

/**
 * Draws every child, in list order, with this group's matrix. The baseMatrix argument is not
 * passed on.
 */
public final class TransformedGroup extends XY {

    public final ArrayList children;
    public final Matrix matrix;

    public TransformedGroup(ArrayList children, Matrix matrix) {
        this.children = children;
        this.matrix = matrix;
    }

    @Override
    public final void a(Matrix baseMatrix, LY filter, int viewport, Canvas canvas) {
        for (XY child : (ArrayList<XY>) this.children) {
            child.a(this.matrix, filter, viewport, canvas);
        }
    }
}
