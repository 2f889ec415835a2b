package com.alteren;

import androidx.lifecycle.MutableLiveData;

import com.alteren.network.ApiCalls;
import com.alteren.network.FlavorApiCalls;

import java.util.ArrayList;
import java.util.HashMap;

import org.joda.time.DateTime;

/**
 * The dashboard's statistics; refresh() requests them all, and DashboardDaoCallback (one case per
 * request) fills the live data.
 */
public final class DashboardViewModel extends ReactiveViewModel {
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
        subscribe(api.getClassesForDate(today.toString("yyyy-MM-dd'T'HH:mm:ss"),
                today.plusDays(1).minusSeconds(1).toString("yyyy-MM-dd'T'HH:mm:ss")), new DashboardDaoCallback(this, 2), null);
        subscribe(flavorApi.getSubscriptionsToExpire(), new DashboardDaoCallback(this, 3), null);
        // This month's sales, from its first day.
        subscribe(flavorApi.getSalesForDateRange(today.withDayOfMonth(1).toString("yyyy-MM-dd"), today.plusDays(1).toString("yyyy-MM-dd")),
                new DashboardDaoCallback(this, 4), null);
        subscribe(flavorApi.getCustomerNumbers(), new DashboardDaoCallback(this, 5), null);
        // All sales, for the chart.
        subscribe(flavorApi.getSalesForDateRange(null, null), new DashboardDaoCallback(this, 6), null);
    }

    /** The key of a day in the sales map: its date as yyyy-MM-dd. */
    public static String dateKey(DateTime day) {
        return day.toString("yyyy-MM-dd");
    }

    /** One entry per day from start up to end, with that day's sales or 0. */
    public static ArrayList dailyEntries(HashMap<String, ChartDateSalesEntry> sales, DateTime start, DateTime end) {
        ArrayList<ChartDateSalesEntry> entries = new ArrayList<>();
        for (DateTime day = start.withTimeAtStartOfDay(); !day.isAfter(end); day = day.plusDays(1)) {
            ChartDateSalesEntry entry = sales.get(dateKey(day));
            entries.add(entry != null ? entry : new ChartDateSalesEntry(day, 0.0));
        }
        return entries;
    }

    /** The entries dated from start on and, when end is given, not after end, by date. */
    public static ArrayList entriesBetween(HashMap<String, ChartDateSalesEntry> sales, DateTime start, DateTime end) {
        ArrayList<ChartDateSalesEntry> entries = new ArrayList<>();
        for (ChartDateSalesEntry entry : sales.values()) {
            if (!entry.dateTime.isBefore(start) && (end == null || !entry.dateTime.isAfter(end))) {
                entries.add(entry);
            }
        }
        entries.sort((a, b) -> a.dateTime.compareTo(b.dateTime));
        return entries;
    }
}
