package com.alteren;

import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;

/**
 * A chart that holds scatter data, as a part of CombinedDataProvider; no chart of the app draws
 * scatter points, so it names no data.
 */
public interface DataSource extends BarLineScatterCandleBubbleDataProvider {
}
