// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// It holds only what the project's files call or extend.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The data sets of a chart and their joint bounds. */
public abstract class ChartData<T extends DataSet> {
    public ArrayList dataSets;
    public float yMax = -Float.MAX_VALUE;
    public float yMin = Float.MAX_VALUE;
    public float xMax = -Float.MAX_VALUE;
    public float xMin = Float.MAX_VALUE;

    // One-letter names of a shrunk build, set by the app's decompiled code: a yMax, b yMin,
    // c xMax, d xMin, e to h the left and right axes' maximum and minimum, i dataSets; a() is
    // notifyDataChanged(). Only i is read back: a() takes it as the data sets.
    public float a = -Float.MAX_VALUE;
    public float b = Float.MAX_VALUE;
    public float c = -Float.MAX_VALUE;
    public float d = Float.MAX_VALUE;
    public float e = -Float.MAX_VALUE;
    public float f = Float.MAX_VALUE;
    public float g = -Float.MAX_VALUE;
    public float h = Float.MAX_VALUE;
    public ArrayList i;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList() : new ArrayList(dataSets);
        calcMinMax();
    }

    /** notifyDataChanged(): takes the data sets set as i, and computes the bounds again. */
    public void a() {
        if (i != null) {
            dataSets = i;
        }
        calcMinMax();
    }

    public void calcMinMax() {
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        for (Object o : dataSets) {
            DataSet set = (DataSet) o;
            set.calcMinMax();
            if (set.getEntryCount() == 0) {
                continue;
            }
            yMax = Math.max(yMax, set.yMax);
            yMin = Math.min(yMin, set.yMin);
            xMax = Math.max(xMax, set.xMax);
            xMin = Math.min(xMin, set.xMin);
        }
        a = yMax;
        b = yMin;
        c = xMax;
        d = xMin;
    }

    public int getDataSetCount() {
        return dataSets == null ? 0 : dataSets.size();
    }

    public IDataSet getDataSetByIndex(int index) {
        if (dataSets == null || index < 0 || index >= dataSets.size()) {
            return null;
        }
        return (IDataSet) dataSets.get(index);
    }

    public int getEntryCount() {
        int count = 0;
        for (Object o : dataSets) {
            count += ((DataSet) o).getEntryCount();
        }
        return count;
    }

    /** The entry a highlight points at, or null. */
    public Entry getEntryForHighlight(com.github.mikephil.charting.highlight.Highlight highlight) {
        IDataSet set = getDataSetByIndex(highlight.dataSetIndex);
        if (set == null) {
            return null;
        }
        for (Object o : ((DataSet) set).entriesForX(highlight.x)) {
            Entry e = (Entry) o;
            if (e.y == highlight.y || Float.isNaN(highlight.y)) {
                return e;
            }
        }
        return null;
    }
}
