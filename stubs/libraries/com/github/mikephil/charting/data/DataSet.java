// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// It holds only what the project's files call or extend.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

/** A labelled list of entries, kept in x order as given, with its bounds and colours. */
public abstract class DataSet implements IDataSet {
    public enum Rounding { UP, DOWN, CLOSEST }

    public List<Entry> entries;
    public String label = "DataSet";
    public YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    public boolean highlightEnabled = true;
    public boolean drawValues = true;
    public float valueTextSize = 17f;
    public List<Integer> colors = new ArrayList<>();
    public float yMax = -Float.MAX_VALUE;
    public float yMin = Float.MAX_VALUE;
    public float xMax = -Float.MAX_VALUE;
    public float xMin = Float.MAX_VALUE;

    // The app's decompiled code (DashboardFragment) builds a data set through the one-letter
    // names that the fields have in a shrunk build: a colors, b valueColors, c label,
    // d axisDependency, e highlightEnabled, g form, h formSize, i formLineWidth, j drawValues,
    // k drawIcons, l iconsOffset, m valueTextSize, n visible, o entries, p yMax, q yMin, r xMax,
    // s xMin. Null means "not set that way"; applyShortNames() copies the set ones onto the named
    // fields (calcMinMax() calls it). The stand-in draws no values, icons or legend, so b, g, h,
    // i, k, l and n are only kept.
    public List<Integer> a;
    public List<Integer> b;
    public String c;
    public YAxis.AxisDependency d;
    public Boolean e;
    public com.github.mikephil.charting.components.Legend.LegendForm g;
    public Float h;
    public Float i;
    public Boolean j;
    public Boolean k;
    public Object l;
    public Float m;
    public Boolean n;
    public List<Entry> o;
    public float p = -Float.MAX_VALUE;
    public float q = Float.MAX_VALUE;
    public float r = -Float.MAX_VALUE;
    public float s = Float.MAX_VALUE;

    public DataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
        calcMinMax();
    }

    /** Copies the values set through the one-letter names onto the named fields. */
    public void applyShortNames() {
        if (a != null) {
            colors = a;
        }
        if (c != null) {
            label = c;
        }
        if (d != null) {
            axisDependency = d;
        }
        if (e != null) {
            highlightEnabled = e;
        }
        if (j != null) {
            drawValues = j;
        }
        if (m != null) {
            valueTextSize = m;
        }
        if (o != null) {
            entries = o;
        }
        for (Entry entry : entries) {
            if (entry != null) {
                entry.applyShortNames();
            }
        }
    }

    /** The bounds of the entries; p, q, r and s follow them. */
    public void calcMinMax() {
        applyShortNames();
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        for (Entry e : entries) {
            if (e == null) {
                continue;
            }
            xMin = Math.min(xMin, e.x);
            xMax = Math.max(xMax, e.x);
            yMin = Math.min(yMin, e.y);
            yMax = Math.max(yMax, e.y);
        }
        p = yMax;
        q = yMin;
        r = xMax;
        s = xMin;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    /** All entries whose x equals the given x. */
    public ArrayList entriesForX(float x) {
        ArrayList found = new ArrayList();
        for (Entry e : entries) {
            if (e != null && e.x == x) {
                found.add(e);
            }
        }
        return found;
    }

    /** The entry nearest to x: the closest one, or the nearest at or above (UP) or below (DOWN). */
    public Entry entryForX(float x, float closestToY, Rounding rounding) {
        Entry best = null;
        float bestDistance = Float.MAX_VALUE;
        for (Entry e : entries) {
            if (e == null) {
                continue;
            }
            float d = e.x - x;
            if ((rounding == Rounding.UP && d < 0) || (rounding == Rounding.DOWN && d > 0)) {
                continue;
            }
            float distance = Math.abs(d);
            boolean closerY = best != null && distance == bestDistance && !Float.isNaN(closestToY)
                    && Math.abs(e.y - closestToY) < Math.abs(best.y - closestToY);
            if (distance < bestDistance || closerY) {
                best = e;
                bestDistance = distance;
            }
        }
        return best;
    }

    public int getColor(int index) {
        return colors.isEmpty() ? Color.BLACK : colors.get(index % colors.size());
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }
}
