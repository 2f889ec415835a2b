package com.alteren;

import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;

/**
 * A chart that holds bubble data, as a part of CombinedDataProvider; no chart of the app draws
 * bubbles, so it names no data.
 */
public interface DataListener extends BarLineScatterCandleBubbleDataProvider {
}
