/*
 * Abstract base that is both a gesture listener and a touch listener for a Chart. The constructor
 * builds a GestureDetector on the chart's context with this object as its listener, so detected
 * gestures call back into subclasses. touchState starts at 0.
 */
package com.alteren;

import com.github.mikephil.charting.highlight.Highlight;

import android.view.GestureDetector;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;

public abstract class ChartGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    public enum ChartGesture { NONE }

    public final Chart chart;
    public final GestureDetector gestureDetector;
    public Highlight listener;
    public int touchState;

    public ChartGestureListener(Chart chart) {
        ChartGesture gestureType = ChartGesture.NONE;
        this.touchState = 0;
        this.chart = chart;
        this.gestureDetector = new GestureDetector(chart.getContext(), this);
    }
}
