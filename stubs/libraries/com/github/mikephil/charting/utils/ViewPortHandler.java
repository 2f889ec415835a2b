// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// It holds only what the project's files call or extend.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

/** The chart's size, the content rectangle inside its offsets, and the zoom (touch) matrix. */
public class ViewPortHandler {
    public final RectF contentRect = new RectF();
    public final Matrix touchMatrix = new Matrix();
    private final float[] values = new float[9];
    private float chartWidth;
    private float chartHeight;

    public void setChartDimens(float width, float height) {
        float left = offsetLeft(), top = offsetTop(), right = offsetRight(), bottom = offsetBottom();
        chartWidth = width;
        chartHeight = height;
        restrainViewPort(left, top, right, bottom);
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        contentRect.set(offsetLeft, offsetTop, chartWidth - offsetRight, chartHeight - offsetBottom);
    }

    public float offsetLeft() {
        return contentRect.left;
    }

    public float offsetTop() {
        return contentRect.top;
    }

    public float offsetRight() {
        return chartWidth - contentRect.right;
    }

    public float offsetBottom() {
        return chartHeight - contentRect.bottom;
    }

    public float getChartWidth() {
        return chartWidth;
    }

    public float getChartHeight() {
        return chartHeight;
    }

    /** Scales the touch matrix around the given pixel point; scales below 1 are kept at 1. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        touchMatrix.postScale(scaleX, scaleY, x, y);
        touchMatrix.getValues(values);
        float sx = Math.max(1f, values[Matrix.MSCALE_X]);
        float sy = Math.max(1f, values[Matrix.MSCALE_Y]);
        float maxTransX = -contentRect.width() * (sx - 1f);
        float maxTransY = contentRect.height() * (sy - 1f);
        values[Matrix.MSCALE_X] = sx;
        values[Matrix.MSCALE_Y] = sy;
        values[Matrix.MTRANS_X] = Math.min(0f, Math.max(values[Matrix.MTRANS_X], maxTransX));
        values[Matrix.MTRANS_Y] = Math.max(0f, Math.min(values[Matrix.MTRANS_Y], maxTransY));
        touchMatrix.setValues(values);
    }

    public boolean isFullyZoomedOut() {
        touchMatrix.getValues(values);
        return values[Matrix.MSCALE_X] <= 1f && values[Matrix.MSCALE_Y] <= 1f;
    }
}
