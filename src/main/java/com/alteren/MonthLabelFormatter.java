package com.alteren;

import java.util.ArrayList;

import org.joda.time.DateTime;

/**
 * The x-axis labels of the dashboard's sales chart, where x is the index of an entry
 * (ChartDateSalesEntry) of the shown tab: the day of the month on the month tab, the month's short
 * name on the year tab and the year on the all-time tab.
 */
public final class MonthLabelFormatter {
    public final int tab;
    public final DashboardFragment fragment;
    public final String[] monthNames;
    public final ArrayList entries;

    public MonthLabelFormatter(int tab, DashboardFragment fragment, String[] monthNames, ArrayList entries) {
        this.tab = tab;
        this.fragment = fragment;
        this.monthNames = monthNames;
        this.entries = entries;
    }

    /** The date of the entry at x, or null when x is no entry's index. */
    private DateTime dateAt(float x) {
        int index = Math.round(x);
        if (index < 0 || index >= entries.size()) {
            return null;
        }
        return ((ChartDateSalesEntry) entries.get(index)).dateTime;
    }

    private String monthName(DateTime date) {
        return monthNames[date.getMonthOfYear() - 1];
    }

    /** The axis label at x; empty where there is no entry. */
    public final String format(float x) {
        DateTime date = dateAt(x);
        if (date == null) {
            return "";
        }
        if (tab == fragment.monthTab) {
            return String.valueOf(date.getDayOfMonth());
        }
        if (tab == fragment.yearTab) {
            return monthName(date);
        }
        return String.valueOf(date.getYear());
    }

    /** The full date of the entry at x, for the tapped value: day, month and year as the tab needs. */
    public final String title(float x) {
        DateTime date = dateAt(x);
        if (date == null) {
            return "";
        }
        if (tab == fragment.monthTab) {
            return date.getDayOfMonth() + " " + monthName(date) + " " + date.getYear();
        }
        if (tab == fragment.yearTab) {
            return monthName(date) + " " + date.getYear();
        }
        return String.valueOf(date.getYear());
    }
}
