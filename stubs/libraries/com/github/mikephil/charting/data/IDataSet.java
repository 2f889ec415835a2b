// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// It holds only what the project's files call or extend.
package com.github.mikephil.charting.data;

/** A data set as the chart data hands it out. */
public interface IDataSet {
    int getEntryCount();
}
