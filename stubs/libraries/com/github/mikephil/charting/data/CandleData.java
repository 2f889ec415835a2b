// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// It holds only what the project's files call or extend.
package com.github.mikephil.charting.data;

import java.util.List;

/** The data of a candle stick chart. */
public class CandleData extends ChartData<DataSet> {
    public CandleData(List<DataSet> dataSets) {
        super(dataSets);
    }
}
