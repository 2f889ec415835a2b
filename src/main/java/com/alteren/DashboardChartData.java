package com.alteren;

import java.util.ArrayList;

/** The sales chart's three series: daily, the following months, and one sum per year. */
public final class DashboardChartData {
    public final ArrayList daily;
    public final ArrayList monthly;
    public final ArrayList yearly;

    public DashboardChartData(ArrayList daily, ArrayList monthly, ArrayList yearly) {
        this.daily = daily;
        this.monthly = monthly;
        this.yearly = yearly;
    }
}
