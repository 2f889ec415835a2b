package com.alteren;

import android.view.View;

import kotlin.Pair;

/**
 * Click on a tab of the dashboard's sales chart (kind 2, the only one): pair holds the tab's view
 * and its index (0 all time, 1 month, 2 year), and the chart shows that tab's data.
 */
public final class OnFieldClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;
    public final DashboardBinding binding;
    public final Pair pair;
    public final int kind;

    public OnFieldClickListener(DashboardFragment fragment, DashboardBinding binding, Pair pair, int kind) {
        this.fragment = fragment;
        this.binding = binding;
        this.pair = pair;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int tab = ((Number) pair.getSecond()).intValue();
        // Not forced: a click on the tab already shown keeps its chart.
        fragment.updateChart(binding, tab, fragment.getViewModel().chartData.getValue(), false);
    }
}
