package com.alteren;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Selection listener of a chart that DashboardFragment.updateChart draws (kind 11, the only one):
 * a tapped entry goes to the config's selectionListener as a ChartPoint. clearOnNothing: whether
 * a tap beside the line clears the shown value; when false the last selection stays highlighted.
 */
public final class ChartValueListener implements OnChartValueSelectedListener {
    public final ChartConfig config;
    public final LineChart chart;
    public final int kind;
    public final boolean clearOnNothing;
    private Highlight lastHighlight;

    public ChartValueListener(ChartConfig config, LineChart chart, int kind, boolean clearOnNothing) {
        this.config = config;
        this.chart = chart;
        this.kind = kind;
        this.clearOnNothing = clearOnNothing;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        lastHighlight = h;
        if (config.selectionListener != null) {
            config.selectionListener.onPointSelected(new ChartPoint(e.getX(), e.getY()));
        }
    }

    @Override
    public void onNothingSelected() {
        if (!clearOnNothing && lastHighlight != null) {
            // Highlighted again without telling this listener, so the shown value stays.
            chart.highlightValue(lastHighlight, false);
            return;
        }
        lastHighlight = null;
        if (config.selectionListener != null) {
            config.selectionListener.onPointSelected(null);
        }
    }
}
