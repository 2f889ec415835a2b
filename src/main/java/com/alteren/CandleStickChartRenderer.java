package com.alteren;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.CandleStickChart;

/**
 * chart must be assigned before h, j or k runs, because each of them reads it first.
 */
public final class CandleStickChartRenderer extends cE {
    public CandleStickChart chart;

    public CandleStickChartRenderer(Qd valueHolder, j90 service) {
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
    public final void j(Canvas canvas, Jz[] highlights) {
        chart.getCandleData();
        // An empty highlights array returns with no further work.
        if (highlights.length > 0) {
            int highlightValue = highlights[0].f;
            throw null;
        }
    }

    @Override
    public final void k(Canvas canvas) {
        Qc chart = this.chart;
        if (m(chart)) {
            chart.getCandleData();
            throw null;
        }
    }

    @Override
    public final void l() {

    }
}
