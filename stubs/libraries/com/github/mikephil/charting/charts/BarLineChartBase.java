// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// It holds only what the project's files call or extend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.alteren.AxisRenderer;
import com.alteren.BarLineHighlighter;
import com.alteren.ChartViewportRunnable;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/** A chart with an x axis and left and right y axes; the y axes are drawn by AxisRenderer. */
public abstract class BarLineChartBase<T extends ChartData> extends Chart<T> implements BarLineScatterCandleBubbleDataProvider {
    protected final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final XAxis xAxis = new XAxis();
    protected final Transformer leftAxisTransformer = new Transformer(viewPortHandler);
    protected final Transformer rightAxisTransformer = new Transformer(viewPortHandler);
    protected final AxisRenderer axisRendererLeft = new AxisRenderer(viewPortHandler, axisLeft, leftAxisTransformer);
    protected final AxisRenderer axisRendererRight = new AxisRenderer(viewPortHandler, axisRight, rightAxisTransformer);
    protected final XAxisRenderer xAxisRenderer = new XAxisRenderer(viewPortHandler, xAxis, leftAxisTransformer);
    protected final Paint gridBackgroundPaint = new Paint();
    protected boolean pinchZoomEnabled;
    protected boolean doubleTapToZoomEnabled = true;
    /**
     * The grid background is on by default in this stub, while in MPAndroidChart it starts off.
     */
    protected boolean drawGridBackground = true;
    protected boolean highlightPerDragEnabled = true;
    protected float minOffset = Utils.convertDpToPixel(15f);

    public BarLineChartBase(Context context) {
        super(context);
        gridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        highlighter = new BarLineHighlighter(this);
        touchListener = new BarLineChartTouchListener(this);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? leftAxisTransformer : rightAxisTransformer;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDragEnabled;
    }

    /** Zooms by the given factors around the given pixel point. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        viewPortHandler.zoom(scaleX, scaleY, x, y);
        invalidate();
    }

    /** zoom() under its one-letter name in a shrunk build, as the app's code calls it. */
    public void q(float scaleX, float scaleY, float x, float y) {
        zoom(scaleX, scaleY, x, y);
    }

    /** Fixes the offsets of the content area instead of computing them from the labels. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        customViewPortOffsets = true;
        post(new ChartViewportRunnable(this, left, top, right, bottom));
    }

    protected boolean customViewPortOffsets;

    public void prepareOffsetMatrix() {
        rightAxisTransformer.prepareMatrixOffset();
        leftAxisTransformer.prepareMatrixOffset();
    }

    public void prepareValuePxMatrix() {
        rightAxisTransformer.prepareMatrixValuePx(xAxis.axisMinimum, xAxis.axisRange, axisRight.axisRange, axisRight.axisMinimum);
        leftAxisTransformer.prepareMatrixValuePx(xAxis.axisMinimum, xAxis.axisRange, axisLeft.axisRange, axisLeft.axisMinimum);
    }

    private void calcMinMax() {
        xAxis.calculate(data.xMin, data.xMax);
        float leftMin = Float.MAX_VALUE, leftMax = -Float.MAX_VALUE, rightMin = Float.MAX_VALUE, rightMax = -Float.MAX_VALUE;
        for (Object o : data.dataSets) {
            DataSet set = (DataSet) o;
            if (set.getEntryCount() == 0) {
                continue;
            }
            if (set.axisDependency == YAxis.AxisDependency.LEFT) {
                leftMin = Math.min(leftMin, set.yMin);
                leftMax = Math.max(leftMax, set.yMax);
            } else {
                rightMin = Math.min(rightMin, set.yMin);
                rightMax = Math.max(rightMax, set.yMax);
            }
        }
        // An axis without data of its own takes the range of the other one.
        if (leftMin == Float.MAX_VALUE) {
            leftMin = rightMin;
            leftMax = rightMax;
        }
        if (rightMin == Float.MAX_VALUE) {
            rightMin = leftMin;
            rightMax = leftMax;
        }
        axisLeft.calculate(leftMin, leftMax);
        axisRight.calculate(rightMin, rightMax);
    }

    /**
     * No room is made for the legend here, while MPAndroidChart adds legend offsets when it lays
     * out the content area.
     */
    private void calculateOffsets() {
        float left = extraLeftOffset, top = extraTopOffset, right = extraRightOffset, bottom = extraBottomOffset;
        Paint p = axisRendererLeft.axisLabelPaint;
        if (axisLeft.enabled && axisLeft.drawLabels && axisLeft.labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            left += axisLeft.getRequiredWidthSpace(p);
        }
        if (axisRight.enabled && axisRight.drawLabels && axisRight.labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            // The right axis is measured with the left renderer's label paint; MPAndroidChart
            // measures it with the right renderer's own paint.
            right += axisRight.getRequiredWidthSpace(p);
        }
        if (xAxis.enabled && xAxis.drawLabels) {
            p.setTextSize(xAxis.textSize);
            // Twice the yOffset is added to a height measured from one glyph; MPAndroidChart adds
            // the rotated label height and the yOffset once.
            float height = Utils.calcTextHeight(p, "Q") + xAxis.yOffset * 2f;
            if (xAxis.position == XAxis.XAxisPosition.BOTTOM || xAxis.position == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += height;
            }
            if (xAxis.position == XAxis.XAxisPosition.TOP || xAxis.position == XAxis.XAxisPosition.BOTH_SIDED) {
                top += height;
            }
        }
        viewPortHandler.restrainViewPort(Math.max(minOffset, left), Math.max(minOffset, top),
                Math.max(minOffset, right), Math.max(minOffset, bottom));
    }

    @Override
    public void notifyDataSetChanged() {
        // Settings made through the one-letter names (see ComponentBase) apply from here on.
        axisLeft.applyShortNames();
        axisRight.applyShortNames();
        xAxis.applyShortNames();
        description.applyShortNames();
        legend.applyShortNames();
        if (data == null) {
            return;
        }
        calcMinMax();
        axisRendererLeft.computeAxis(axisLeft.axisMinimum, axisLeft.axisMaximum);
        axisRendererRight.computeAxis(axisRight.axisMinimum, axisRight.axisMaximum);
        xAxisRenderer.computeAxis(xAxis.axisMinimum, xAxis.axisMaximum);
        if (!customViewPortOffsets) {
            calculateOffsets();
        }
        prepareOffsetMatrix();
        prepareValuePxMatrix();
    }

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            return;
        }
        if (drawGridBackground) {
            canvas.drawRect(viewPortHandler.contentRect, gridBackgroundPaint);
        }
        // No grid lines are drawn here, whatever drawGridLines holds; MPAndroidChart renders each
        // axis's grid lines before the data.
        xAxisRenderer.renderAxisLine(canvas);
        axisRendererLeft.renderAxisLine(canvas);
        axisRendererRight.renderAxisLine(canvas);
        // Limit lines always go under the data here; MPAndroidChart draws them over it unless they
        // are set to be drawn behind.
        axisRendererLeft.renderLimitLines(canvas);
        axisRendererRight.renderLimitLines(canvas);
        drawData(canvas);
        axisRendererLeft.computeAxisValues();
        axisRendererRight.computeAxisValues();
        xAxisRenderer.renderAxisLabels(canvas);
        axisRendererLeft.renderAxisLabels(canvas);
        axisRendererRight.renderAxisLabels(canvas);
    }
}
