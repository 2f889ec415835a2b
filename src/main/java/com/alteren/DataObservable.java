package com.alteren;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

/**
 * A chart that holds line data, as a part of CombinedDataProvider (the chart library's line data
 * provider under the name the combined chart's code uses).
 */
public interface DataObservable extends LineDataProvider {
}
