/*
 * Candlestick renderer that works from the CandleStickChart held in the public chart field; the
 * constructor only passes the animator and viewport handler on to cE.
 */
package com.alteren;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

public final class CandleStickChartRenderer extends cE {
    /**
     * No constructor argument sets it, so it must be assigned directly before h, j or k run, since
     * each reads candle data from it.
     */
    public CandleStickChart chart;

    public CandleStickChartRenderer(ChartAnimator valueHolder, ViewPortHandler service) {
        super(valueHolder, service);
    }

    @Override
    public final void h(Canvas canvas) {
        chart.getCandleData();
        throw null;
    }

    @Override
    public final void i(Canvas canvas) {

    }

    @Override
    public final void j(Canvas canvas, Highlight[] highlights) {
        chart.getCandleData();
        // Only the first highlight is looked at; an empty array returns once the chart data has
        // been read.
        if (highlights.length > 0) {
            int highlightValue = highlights[0].dataSetIndex;
            throw null;
        }
    }

    @Override
    public final void k(Canvas canvas) {
        CandleStickChart chart = this.chart;
        if (m(chart)) {
            chart.getCandleData();
            throw null;
        }
    }

    @Override
    public final void l() {

    }
}
