// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// It holds only what the project's files call or extend.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.ChartData;

/** What a highlighter asks of a chart with axes. */
public interface BarLineScatterCandleBubbleDataProvider {
    ChartData getData();

    float getMaxHighlightDistance();
}
