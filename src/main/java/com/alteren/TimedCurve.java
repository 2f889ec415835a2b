/*
 * Collects keyframe points (integer time, float value) and fits a CurveFit through them;
 * subclasses apply the result to a View. Points are appended with addPoint. build then sorts them
 * by time, drops repeated times, scales times by 0.01 and creates the curve that evaluate reads.
 * evaluate needs build to have run with at least one point.
 */
package com.alteren;

import android.view.View;

import androidx.constraintlayout.core.motion.utils.CurveFit;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;

public abstract class TimedCurve {
    public CurveFit curve;
    /**
     * Number of points in use; the arrays are usually longer.
     */
    public int count;
    public String prefix;
    public int[] times = new int[10];
    public float[] values = new float[10];

    public final float evaluate(float f) {
        // Reads dimension 0 of the fitted curve at position f, on the same 0.01 scale as the
        // stored times.
        return (float) this.curve.getPos(f, 0);
    }

    public abstract void apply(View view, float f);

    public void addPoint(int time, float value) {
        int[] oldTimes = this.times;
        // Capacity doubles when full: with 10 stored points, adding the 11th grows both arrays to
        // 20.
        if (oldTimes.length < this.count + 1) {
            this.times = Arrays.copyOf(oldTimes, oldTimes.length * 2);
            float[] oldValues = this.values;
            this.values = Arrays.copyOf(oldValues, oldValues.length * 2);
        }
        int[] newTimes = this.times;
        int index = this.count;
        newTimes[index] = time;
        this.values[index] = value;
        this.count = index + 1;
    }

    public void build(int type) {
        int count = this.count;
        // With no points, build returns early and curve keeps its previous value.
        if (count == 0) {
            return;
        }
        int[] times = this.times;
        float[] values = this.values;
        // iterative quicksort of the points by time; the stack holds (high, low) pairs
        int[] stack = new int[times.length + 10];
        stack[0] = count - 1;
        stack[1] = 0;
        int top = 2;
        while (top > 0) {
            int low = stack[top - 1];
            int high = stack[top - 2];
            if (low < high) {
                // Lomuto partition with the last element as pivot; times and values are swapped
                // together so each value stays with its time.
                int pivot = times[high];
                int store = low;
                for (int j = low; j < high; j++) {
                    int time = times[j];
                    if (time <= pivot) {
                        int swapTime = times[store];
                        times[store] = time;
                        times[j] = swapTime;
                        float swapValue = values[store];
                        values[store] = values[j];
                        values[j] = swapValue;
                        store++;
                    }
                }
                int swapTime = times[store];
                times[store] = times[high];
                times[high] = swapTime;
                float swapValue = values[store];
                values[store] = values[high];
                values[high] = swapValue;
                // The current frame becomes the left range low..store-1 and the right range
                // store+1..high is pushed; a frame with low >= high is popped.
                stack[top - 2] = store - 1;
                stack[top - 1] = low;
                stack[top] = high;
                stack[top + 1] = store + 1;
                top += 2;
            } else {
                top -= 2;
            }
        }
        // Counts distinct times in the now sorted array; for example, 0, 50, 50, 100 gives 3.
        int distinct = 1;
        for (int i = 1; i < this.count; i++) {
            int[] sorted = this.times;
            if (sorted[i - 1] != sorted[i]) {
                distinct++;
            }
        }
        double[] timePoints = new double[distinct];
        double[][] valuePoints = (double[][]) Array.newInstance(double.class, distinct, 1);
        int index = 0;
        for (int i = 0; i < this.count; i++) {
            // Only the first point of each run of equal times is kept; the sort is not stable, so
            // which value survives for a repeated time does not follow insertion order.
            if (i <= 0 || this.times[i] != this.times[i - 1]) {
                // Scales times by 0.01, so 0, 50 and 100 become 0.0, 0.5 and 1.0.
                timePoints[index] = this.times[i] * 0.01d;
                valuePoints[index][0] = this.values[i];
                index++;
            }
        }
        // type selects the CurveFit kind; each point carries one value dimension.
        this.curve = CurveFit.get(type, timePoints, valuePoints);
    }

    @Override
    public final String toString() {
        // Starts from prefix and appends "[time , value] " per point, with values shown to at most
        // two decimals; for example, point (50, 0.333) adds "[50 , 0.33] ".
        String text = this.prefix;
        NumberFormat decimalFormat = new DecimalFormat("##.##");
        for (int i = 0; i < this.count; i++) {
            text = text + "[" + this.times[i] + " , " + decimalFormat.format(this.values[i]) + "] ";
        }
        return text;
    }
}
