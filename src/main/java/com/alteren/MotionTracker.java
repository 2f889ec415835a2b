package com.alteren;

import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedList;

/**
 * Velocity tracker for a drag. Each sample is {event time in ms, raw x, raw y}, so an axis is the
 * index of its coordinate in a sample (the caller sets xAxis 1 and yAxis 2).
 */
public final class MotionTracker {
    /**
     * Only the samples of the last 100 ms are kept for the velocity.
     */
    public static final long WINDOW_MS = 100;

    public LinkedList<double[]> samples;
    public int xAxis;
    public int yAxis;

    /**
     * Records one touch event; a press starts a new gesture.
     */
    public void onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            samples.clear();
        }
        samples.add(new double[]{event.getEventTime(), event.getRawX(), event.getRawY()});
        while (samples.size() > 2 && samples.getLast()[0] - samples.getFirst()[0] > WINDOW_MS) {
            samples.removeFirst();
        }
    }

    /**
     * Velocity along the axis in pixels per second, 0 with fewer than two samples.
     */
    public float getVelocity(int axis) {
        if (samples.size() < 2) {
            return 0f;
        }
        double[] first = samples.getFirst();
        double[] last = samples.getLast();
        double elapsed = last[0] - first[0];
        if (elapsed <= 0) {
            return 0f;
        }
        return (float) ((last[axis] - first[axis]) * 1000.0 / elapsed);
    }
}
