/*
 * Turns a touch position on a bar or line chart into the nearest data highlight. createPoint
 * converts the touch pixel to a data x value, and getCandidates gathers highlights at that x from
 * every highlight-enabled data set. getClosestHighlight then picks the axis whose candidates lie
 * nearest in y, and on that axis the candidate nearest in pixel distance. The candidate list is
 * one shared buffer, cleared and refilled on each getCandidates call.
 */
package com.alteren;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.IDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BarLineHighlighter implements PointFactory {
    /**
     * Callers of getCandidates receive this same instance, so its contents last only until the
     * next call.
     */
    public final ArrayList highlightCandidates = new ArrayList();
    public final BarLineScatterCandleBubbleDataProvider chart;

    public BarLineHighlighter(BarLineScatterCandleBubbleDataProvider chart) {
        this.chart = chart;
    }

    /**
     * Returns Float.MAX_VALUE when no highlight uses the given axis, which lets the other axis win
     * in getClosestHighlight.
     */
    public static float minDistanceOnAxis(List list, float f, AxisDependency axis) {
        float minDistance = Float.MAX_VALUE;
        for (int i = 0; i < list.size(); i++) {
            Highlight highlight = (Highlight) list.get(i);
            if (highlight.axis == axis) {
                float distance = Math.abs(highlight.yPx - f);
                if (distance < minDistance) {
                    minDistance = distance;
                }
            }
        }
        return minDistance;
    }

    @Override
    public Highlight createPoint(float f, float f2) {
        BarLineChartBase barLineChartBase = (BarLineChartBase) this.chart;
        // The point goes back to its pool right after its x is read, so it must not be used
        // afterwards; the y passed on is the raw touch pixel.
        DoublePoint valuePoint = barLineChartBase.getTransformer(AxisDependency.LEFT).getValuesByTouchPoint(f, f2);
        float f3 = (float) valuePoint.x;
        DoublePoint.recycleInstance(valuePoint);
        return getClosestHighlight(f3, f, f2);
    }

    /**
     * Takes entries at exactly x = f; if there are none, it snaps to the entry chosen by
     * snapDirection and takes every entry sharing that x. Each highlight holds data values, pixels
     * from the set's own axis transformer, and the data set index i.
     */
    public ArrayList buildHighlights(IDataSet dataSetSource, int i, float f, DataSet.Rounding snapDirection) {
        ArrayList arrayList = new ArrayList();
        DataSet dataSet = (DataSet) dataSetSource;
        ArrayList entries = dataSet.entriesForX(f);
        if (entries.size() == 0) {
            Entry closest = dataSet.entryForX(f, Float.NaN, snapDirection);
            if (closest != null) {
                entries = dataSet.entriesForX(closest.x);
            }
        }
        if (entries.size() == 0) {
            return arrayList;
        }
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            Entry chartValue = (Entry) it.next();
            BarLineChartBase barLineChartBase = (BarLineChartBase) this.chart;
            DoublePoint pixelPoint = barLineChartBase.getTransformer(dataSet.axisDependency).getPixelForValues(chartValue.x, chartValue.y);
            arrayList.add(new Highlight(chartValue.x, chartValue.y, (float) pixelPoint.x, (float) pixelPoint.y, i, dataSet.axisDependency));
        }
        return arrayList;
    }

    public ChartData getChartData() {
        return this.chart.getData();
    }

    public float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    public final Highlight getClosestHighlight(float dataX, float originalX, float originalY) {
        List candidates = getCandidates(dataX);
        if (candidates.isEmpty()) {
            return null;
        }
        AxisDependency refAxis = AxisDependency.LEFT;
        float leftDistance = minDistanceOnAxis(candidates, originalY, refAxis);
        AxisDependency refAxis2 = AxisDependency.RIGHT;
        float rightDistance = minDistanceOnAxis(candidates, originalY, refAxis2);
        // Ties go to the right axis. With all candidates on the left, right stays Float.MAX_VALUE
        // and left wins; with all on the right, left is Float.MAX_VALUE, which is >= any right
        // value, so right wins.
        if (leftDistance >= rightDistance) {
            refAxis = refAxis2;
        }
        // Starts as the limit and shrinks to each better match, so a candidate must be strictly
        // closer than the limit and every earlier pick; if none is, null is returned.
        float maxHighlightDistance = this.chart.getMaxHighlightDistance();
        Highlight closestHighlight = null;
        for (int i = 0; i < candidates.size(); i++) {
            Highlight highlight = (Highlight) candidates.get(i);
            if (refAxis == null || highlight.axis == refAxis) {
                float fDistance = distance(originalX, originalY, highlight.xPx, highlight.yPx);
                if (fDistance < maxHighlightDistance) {
                    closestHighlight = highlight;
                    maxHighlightDistance = fDistance;
                }
            }
        }
        return closestHighlight;
    }

    public List getCandidates(float dataX) {
        ArrayList candidates = this.highlightCandidates;
        candidates.clear();
        ChartData data = getChartData();
        if (data == null) {
            return candidates;
        }
        ArrayList arrayList = data.dataSets;
        int size = arrayList == null ? 0 : arrayList.size();
        for (int i = 0; i < size; i++) {
            IDataSet dataSetByIndex = data.getDataSetByIndex(i);
            DataSet dataSet = (DataSet) dataSetByIndex;
            // Data sets with highlighting turned off add no candidates.
            if (dataSet.highlightEnabled) {
                candidates.addAll(buildHighlights(dataSetByIndex, i, dataX, DataSet.Rounding.CLOSEST));
            }
        }
        return candidates;
    }
}
