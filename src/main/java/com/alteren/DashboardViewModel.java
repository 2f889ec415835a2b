package com.alteren;

import androidx.lifecycle.MutableLiveData;

import com.alteren.network.ApiCalls;
import com.alteren.network.FlavorApiCalls;

import java.util.ArrayList;
import java.util.HashMap;

import org.joda.time.DateTime;

/**
 * The dashboard's statistics; refresh() requests them all, and DashboardDaoCallback (one case per
 * request) fills the live data. The sales chart's three tabs come from one request for every day
 * from January, four years back, to the end of this year: the month tab has the days of this month
 * (dailyEntries), the year tab the months of this year (entriesBetween), the all-time tab one sum
 * per year.
 */
public final class DashboardViewModel extends ReactiveViewModel {
    /** How many years before this one the all-time tab goes back. */
    public static final int CHART_YEARS_BACK = 4;

    public final MutableLiveData<Integer> totalMembers = new MutableLiveData<>();
    public final MutableLiveData<Integer> activeMembers = new MutableLiveData<>();
    public final MutableLiveData<Integer> inactiveMembers = new MutableLiveData<>();
    public final MutableLiveData<CustomerCountData> customers = new MutableLiveData<>();
    public final MutableLiveData<ExpiringSubscriptionsData> subscriptionsToExpire = new MutableLiveData<>();
    public final MutableLiveData<TodayEvents> upcomingEvents = new MutableLiveData<>();
    public final MutableLiveData<String> monthlySales = new MutableLiveData<>();
    public final MutableLiveData<DashboardChartData> chartData = new MutableLiveData<>();
    public final MutableLiveData<String> totalSales = new MutableLiveData<>();

    public DashboardViewModel() {
        refresh();
    }

    /** Requests every statistic again; each answer replaces its live data. */
    public final void refresh() {
        FlavorApiCalls flavorApi = ((ApiClient) getFlavorRepository()).getService(ApiEndpoint.defaultBaseUrl);
        ApiCalls api = ((FcmTokenUploader) getRepository()).retrofit.getApiCalls(ApiEndpoint.defaultBaseUrl);
        DateTime today = new DateTime().withTimeAtStartOfDay();
        subscribe(flavorApi.getThisMonthCustomers(), new DashboardDaoCallback(this, 0), null);
        subscribe(flavorApi.getTotalSalesNumber(), new DashboardDaoCallback(this, 1), null);
        // Today's classes, from midnight to the last second of the day.
        subscribe(api.getClassesForDate(today.toString("yyyy-MM-dd'T'HH:mm:ss"),
                today.plusDays(1).minusSeconds(1).toString("yyyy-MM-dd'T'HH:mm:ss")), new DashboardDaoCallback(this, 2), null);
        subscribe(flavorApi.getSubscriptionsToExpire(), new DashboardDaoCallback(this, 3), null);
        // This month's sales, from its first day to today.
        subscribe(flavorApi.getSalesForDateRange(dateKey(today.withDayOfMonth(1)), dateKey(today)), new DashboardDaoCallback(this, 4), null);
        subscribe(flavorApi.getCustomerNumbers(), new DashboardDaoCallback(this, 5), null);
        // The chart's sales. The range ends on the first day of next year, so the last day is a
        // full year past January 1st and the callback's yearly sums take this year in too.
        DateTime thisYear = today.withDayOfYear(1);
        subscribe(flavorApi.getSalesForDateRange(dateKey(thisYear.minusYears(CHART_YEARS_BACK)), dateKey(thisYear.plusYears(1))),
                new DashboardDaoCallback(this, 6), null);
    }

    /** The key of a day in the sales map: its date as yyyy-MM-dd. */
    public static String dateKey(DateTime day) {
        return day.toString("yyyy-MM-dd");
    }

    /**
     * The month tab: one entry per day of month's month, from its first day up to the day before
     * end (or the month's last day when end is later), with that day's sales or 0.
     */
    public static ArrayList dailyEntries(HashMap<String, ChartDateSalesEntry> sales, DateTime month, DateTime end) {
        ArrayList<ChartDateSalesEntry> entries = new ArrayList<>();
        DateTime first = month.withTimeAtStartOfDay().withDayOfMonth(1);
        DateTime next = first.plusMonths(1);
        DateTime last = end.withTimeAtStartOfDay().isBefore(next) ? end.withTimeAtStartOfDay() : next;
        for (DateTime day = first; day.isBefore(last); day = day.plusDays(1)) {
            ChartDateSalesEntry entry = sales.get(dateKey(day));
            entries.add(new ChartDateSalesEntry(day, entry != null ? entry.amount : 0.0));
        }
        return entries;
    }

    /**
     * The year tab, and each year of the all-time tab: one entry per month of year's year, the sum
     * of its days' sales, from January up to the month of end (all twelve when end is null or
     * later). Each entry is dated on the first day of its month.
     */
    public static ArrayList entriesBetween(HashMap<String, ChartDateSalesEntry> sales, DateTime year, DateTime end) {
        ArrayList<ChartDateSalesEntry> entries = new ArrayList<>();
        DateTime january = year.withTimeAtStartOfDay().withDayOfYear(1);
        DateTime nextYear = january.plusYears(1);
        for (DateTime month = january; month.isBefore(nextYear) && (end == null || !month.isAfter(end)); month = month.plusMonths(1)) {
            double amount = 0.0;
            for (DateTime day = month; day.isBefore(month.plusMonths(1)); day = day.plusDays(1)) {
                ChartDateSalesEntry entry = sales.get(dateKey(day));
                amount += entry != null ? entry.amount : 0.0;
            }
            entries.add(new ChartDateSalesEntry(month, amount));
        }
        return entries;
    }
}
