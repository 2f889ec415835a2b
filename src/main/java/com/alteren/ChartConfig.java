package com.alteren;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/**
 * How DashboardFragment.updateChart draws a chart: its series, the bounds of their points, the
 * x-axis labels, the visible range, the font, and who hears of a tapped point.
 */
public final class ChartConfig {
    /** The points of every series, together. */
    public ArrayList items = new ArrayList<>();
    /** Whether the chart goes into a vertical LinearLayout before it is shown. */
    public boolean wrapInCard;
    public float maxY;
    public float maxX;
    public float minX;
    /** The zoom of the x axis; negative: the largest series' size divided by 5. */
    public float visibleRange;
    /** The x-axis label size in dp. */
    public int labelCount;
    /** Whether the lines are drawn as smooth curves. */
    public boolean smooth;
    /** The series (ChartSeries) to draw. */
    public List series = new ArrayList<>();
    /** Gives the x-axis label of each point. */
    public MonthLabelFormatter labelFormatter;
    /** Shows the value of a tapped point. */
    public ChartSelectionListener selectionListener;
    public Typeface typeface;

    /** Adds a series' points to items. */
    public final void addItems(ArrayList points) {
        items.addAll(points);
    }
}
