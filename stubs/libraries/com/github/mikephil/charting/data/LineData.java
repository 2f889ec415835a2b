// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// It holds only what the project's files call or extend.
package com.github.mikephil.charting.data;

import java.util.List;

/** The data of a line chart. */
public class LineData extends ChartData<LineDataSet> {
    public LineData() {
        super(null);
    }

    public LineData(List<LineDataSet> dataSets) {
        super(dataSets);
    }
}
