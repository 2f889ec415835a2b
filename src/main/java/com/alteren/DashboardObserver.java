package com.alteren;

import android.widget.TextView;

import com.alteren.admin.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows a value of DashboardViewModel on the dashboard; kind picks which: 0 the chart data
 * (redraws the chart of the selected tab), 1 the total sales, 2 this month's new customers,
 * 3 the subscriptions about to expire, 4 today's classes, 5 this month's sales.
 */
public final class DashboardObserver implements Function1 {
    public final DashboardFragment fragment;
    public final DashboardBinding binding;
    public final int kind;

    public DashboardObserver(DashboardBinding binding, DashboardFragment fragment, int kind) {
        this.fragment = fragment;
        this.binding = binding;
        this.kind = kind;
    }

    public DashboardObserver(DashboardFragment fragment, DashboardBinding binding, int kind) {
        this(binding, fragment, kind);
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // Forced, so the selected tab is drawn again with the new data.
                fragment.updateChart(binding, fragment.selectedTab, (DashboardChartData) value, true);
                break;
            case 1:
                showAmount(binding.totalSalesValueTv, (String) value);
                break;
            case 2: {
                CustomerCountData data = (CustomerCountData) value;
                if (data != null) {
                    binding.customersRow.setModel(new TitledRecyclerModel(fragment.getString(R.string.dash_new_customers),
                            String.valueOf(data.count), data.cards));
                }
                break;
            }
            case 3: {
                ExpiringSubscriptionsData data = (ExpiringSubscriptionsData) value;
                if (data != null) {
                    binding.subscriptionsToExpireRow.setModel(new TitledRecyclerModel(fragment.getString(R.string.dash_subscriptions_to_expire),
                            String.valueOf(data.count), data.cards));
                }
                break;
            }
            case 4: {
                TodayEvents data = (TodayEvents) value;
                if (data != null) {
                    binding.upcomingEventsRow.setModel(new TitledRecyclerModel(fragment.getString(R.string.dash_todays_classes),
                            String.valueOf(data.count), data.todayEvents));
                }
                break;
            }
            default:
                showAmount(binding.monthlySalesValueTv, (String) value);
                break;
        }
        return Unit.INSTANCE;
    }

    /** The amount with the currency's symbol; text that is no number is shown as it is. */
    private static void showAmount(TextView textView, String amount) {
        if (amount == null) {
            return;
        }
        String text;
        try {
            text = ViewExtensionsKt.formatFloat(Float.parseFloat(amount));
        } catch (NumberFormatException e) {
            text = amount;
        }
        textView.setText(text);
    }
}
