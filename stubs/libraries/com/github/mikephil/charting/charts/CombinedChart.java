// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// It holds only what the project's files call or extend.
package com.github.mikephil.charting.charts;

/** Only the draw order kinds of the combined chart are used by the project. */
public class CombinedChart {
    public enum DrawOrder { BAR, BUBBLE, LINE, CANDLE, SCATTER }
}
