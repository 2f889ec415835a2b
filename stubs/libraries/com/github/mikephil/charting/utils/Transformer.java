// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// It holds only what the project's files call or extend.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;

import com.alteren.DoublePoint;

/** Converts chart values to pixels and back: value matrix, then the zoom matrix, then the offsets. */
public class Transformer {
    public final Matrix matrixValueToPx = new Matrix();
    public final Matrix matrixOffset = new Matrix();
    private final ViewPortHandler viewPortHandler;
    private final Matrix combined = new Matrix();
    private final Matrix inverse = new Matrix();
    private final float[] point = new float[2];

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        float scaleX = deltaX == 0f ? 1f : viewPortHandler.contentRect.width() / deltaX;
        float scaleY = deltaY == 0f ? 1f : viewPortHandler.contentRect.height() / deltaY;
        matrixValueToPx.reset();
        matrixValueToPx.postTranslate(-xChartMin, -yChartMin);
        matrixValueToPx.postScale(scaleX, -scaleY);
    }

    public void prepareMatrixOffset() {
        matrixOffset.reset();
        matrixOffset.postTranslate(viewPortHandler.offsetLeft(),
                viewPortHandler.getChartHeight() - viewPortHandler.offsetBottom());
    }

    private Matrix valueToPixelMatrix() {
        combined.set(matrixValueToPx);
        combined.postConcat(viewPortHandler.touchMatrix);
        combined.postConcat(matrixOffset);
        return combined;
    }

    /** Converts x,y value pairs to pixels in place. */
    public void pointValuesToPixel(float[] pts) {
        valueToPixelMatrix().mapPoints(pts);
    }

    public DoublePoint getPixelForValues(float x, float y) {
        point[0] = x;
        point[1] = y;
        pointValuesToPixel(point);
        return DoublePoint.getInstance(point[0], point[1]);
    }

    /** Returns the chart values at a touch point; the result goes back with recycleInstance. */
    public DoublePoint getValuesByTouchPoint(float x, float y) {
        point[0] = x;
        point[1] = y;
        valueToPixelMatrix().invert(inverse);
        inverse.mapPoints(point);
        return DoublePoint.getInstance(point[0], point[1]);
    }
}
