package com.alteren;

import java.util.ArrayList;

/**
 * The sales chart's three series (ChartDateSalesEntry lists), one per tab: monthData the days of
 * the month tab, yearData the entries of the year tab, allTimeData one sum per year.
 */
public final class DashboardChartData {
    public final ArrayList monthData;
    public final ArrayList yearData;
    public final ArrayList allTimeData;

    public DashboardChartData(ArrayList monthData, ArrayList yearData, ArrayList allTimeData) {
        this.monthData = monthData;
        this.yearData = yearData;
        this.allTimeData = allTimeData;
    }
}
