/*
 * Three shared instances built once at class load; they carry no state and differ only by
 * identity.
 */
package com.alteren;

public final class ChartFilter
{
    public static final ChartFilter dailyFilter;
    public static final ChartFilter monthlyFilter;
    public static final ChartFilter weeklyFilter;

    static {
        dailyFilter = new ChartFilter();
        weeklyFilter = new ChartFilter();
        monthlyFilter = new ChartFilter();
    }
}
