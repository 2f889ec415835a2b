// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// It holds only what the project's files call or extend.
package com.github.mikephil.charting.charts;

import android.content.Context;

import com.github.mikephil.charting.data.CandleData;

/** A chart of candle data; the app draws none, so only its data is held here. */
public abstract class CandleStickChart extends BarLineChartBase<CandleData> {
    public CandleStickChart(Context context) {
        super(context);
    }

    public CandleData getCandleData() {
        return data;
    }
}
