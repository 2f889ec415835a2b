package com.alteren;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The base of a chart's data renderer under its shrunk name (MPAndroidChart's DataRenderer, as
 * CandleStickChartRenderer extends it): the chart's animator and view port, and the steps of a
 * draw: h draws the data, i the extras, j the highlights, k the values, l sets up the buffers.
 */
public abstract class cE {
    /** A chart draws its values while it shows fewer entries than this, times its zoom. */
    public static final int MAX_VISIBLE_COUNT = 100;

    public final ChartAnimator animator;
    public final ViewPortHandler viewPortHandler;

    public cE(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
    }

    public abstract void h(Canvas canvas);

    public abstract void i(Canvas canvas);

    public abstract void j(Canvas canvas, Highlight[] highlights);

    public abstract void k(Canvas canvas);

    public abstract void l();

    /** Whether the values of chart (a Chart) may be drawn at the current zoom. */
    public boolean m(Object chart) {
        float[] values = new float[9];
        viewPortHandler.touchMatrix.getValues(values);
        return ((Chart) chart).getData().getEntryCount() < MAX_VISIBLE_COUNT * values[Matrix.MSCALE_X];
    }
}
