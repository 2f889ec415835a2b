// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// It holds only what the project's files call or extend.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;

/** An axis: its range, the values where labels and grid lines go, and how it is drawn. */
public abstract class AxisBase extends ComponentBase {
    public IAxisValueFormatter valueFormatter;
    public int gridColor = Color.GRAY;
    public float gridLineWidth = 1f;
    public int axisLineColor = Color.GRAY;
    public float axisLineWidth = 1f;
    /** Values of the labels, set by the axis renderer; entryCount of them are in use. */
    public float[] entries = new float[0];
    public int entryCount;
    public int labelCount = 6;
    public float granularity = 1f;
    public boolean granularityEnabled;
    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
    public boolean drawLabels = true;
    public final ArrayList limitLines = new ArrayList();
    public boolean customAxisMin;
    public boolean customAxisMax;
    public float axisMinimum;
    public float axisMaximum;
    public float axisRange;

    // One-letter names of a shrunk build (see ComponentBase): g valueFormatter, p granularity,
    // q granularityEnabled, r drawGridLines, s drawAxisLine, v drawLabels, y customAxisMin,
    // z customAxisMax, A axisMaximum, B axisMinimum, C axisRange. A, B and C are read back by the
    // app's code, so they hold numbers from the start, as the named fields do.
    public IAxisValueFormatter g;
    public Float p;
    public Boolean q;
    public Boolean r;
    public Boolean s;
    public Boolean v;
    public Boolean y;
    public Boolean z;
    public float A;
    public float B;
    public float C;

    @Override
    public void applyShortNames() {
        super.applyShortNames();
        if (g != null) {
            valueFormatter = g;
        }
        if (p != null) {
            granularity = p;
        }
        if (q != null) {
            granularityEnabled = q;
        }
        if (r != null) {
            drawGridLines = r;
        }
        if (s != null) {
            drawAxisLine = s;
        }
        if (v != null) {
            drawLabels = v;
        }
        // As setAxisMinimum/setAxisMaximum: the range follows in calculate().
        if (Boolean.TRUE.equals(y)) {
            customAxisMin = true;
            axisMinimum = B;
        }
        if (Boolean.TRUE.equals(z)) {
            customAxisMax = true;
            axisMaximum = A;
        }
    }

    public AxisBase() {
        textSize = com.github.mikephil.charting.utils.Utils.convertDpToPixel(10f);
        xOffset = com.github.mikephil.charting.utils.Utils.convertDpToPixel(5f);
        yOffset = com.github.mikephil.charting.utils.Utils.convertDpToPixel(5f);
    }

    public String getFormattedLabel(int index) {
        if (index < 0 || index >= entries.length) {
            return "";
        }
        return getValueFormatter().getFormattedValue(entries[index], this);
    }

    /** The formatter set on the axis, or one that writes the plain number. */
    public IAxisValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            valueFormatter = (value, axis) -> value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
        }
        return valueFormatter;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public void setLabelCount(int count) {
        this.labelCount = Math.max(2, Math.min(25, count));
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        this.granularityEnabled = enabled;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
        axisRange = Math.abs(axisMaximum - min);
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        axisMaximum = max;
        axisRange = Math.abs(max - axisMinimum);
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** Sets the range from the data's minimum and maximum, unless the range was set by hand. */
    public void calculate(float dataMin, float dataMax) {
        float min = customAxisMin ? axisMinimum : dataMin;
        float max = customAxisMax ? axisMaximum : dataMax;
        if (Math.abs(max - min) == 0f) {
            max = max + 1f;
            min = min - 1f;
        }
        axisMinimum = min;
        axisMaximum = max;
        axisRange = Math.abs(max - min);
    }
}
