package com.alteren;

import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;

/**
 * A chart that holds bar data, as a part of CombinedDataProvider; no chart of the app draws bars,
 * so it names no data.
 */
public interface DataProvider2 extends BarLineScatterCandleBubbleDataProvider {
}
