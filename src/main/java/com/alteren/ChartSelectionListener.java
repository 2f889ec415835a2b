package com.alteren;

import android.view.View;

/**
 * Shows the point tapped on the dashboard's sales chart above it: its date (from the label
 * formatter) and its amount; no point hides them.
 */
public final class ChartSelectionListener {
    public final DashboardFragment fragment;
    public final DashboardBinding binding;
    public final MonthLabelFormatter labelFormatter;

    public ChartSelectionListener(DashboardFragment fragment, DashboardBinding binding, MonthLabelFormatter labelFormatter) {
        this.fragment = fragment;
        this.binding = binding;
        this.labelFormatter = labelFormatter;
    }

    /** point: the tapped point, or null when nothing is selected. */
    public final void onPointSelected(ChartPoint point) {
        // A chart of a view that is gone has nothing to show into.
        if (fragment.binding != binding) {
            return;
        }
        if (point == null) {
            binding.selectedValueLayout.setVisibility(View.GONE);
            return;
        }
        binding.clickedValueTitleTv.setText(labelFormatter.title(point.x));
        binding.clickedValueValueTv.setText(ViewExtensionsKt.formatFloat(point.y));
        binding.selectedValueLayout.setVisibility(View.VISIBLE);
    }
}
