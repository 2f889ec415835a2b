/*
 * Deferred viewport update for a bar or line chart. When run, it passes its four stored floats to
 * the chart's ViewPortHandler.restrainViewPort and then rebuilds the chart's offset and
 * value-to-pixel matrices.
 */
package com.alteren;

import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.charts.BarLineChartBase;

public final class ChartViewportRunnable implements Runnable {
    public final BarLineChartBase chart;
    public final float scaleX;
    public final float scaleY;
    public final float xOrigin;
    public final float yOrigin;

    /**
     * The four floats are kept and later passed to restrainViewPort in this same order.
     */
    public ChartViewportRunnable(BarLineChartBase barLineChartBase, float f, float f2, float f3, float f4) {
        this.chart = barLineChartBase;
        this.scaleX = f;
        this.scaleY = f2;
        this.xOrigin = f3;
        this.yOrigin = f4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BarLineChartBase barLineChartBase = this.chart;
        ViewPortHandler viewport = barLineChartBase.getViewPortHandler();
        float f = this.xOrigin;
        float f2 = this.yOrigin;
        // The viewport changes before prepareOffsetMatrix() and prepareValuePxMatrix() are called, so both calls see the new values.
        viewport.restrainViewPort(this.scaleX, this.scaleY, f, f2);
        barLineChartBase.prepareOffsetMatrix();
        barLineChartBase.prepareValuePxMatrix();
    }
}
