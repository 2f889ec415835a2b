package com.alteren;

import androidx.appcompat.widget.SearchView;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Search box listener; kind picks the screen. 14: the clients list searches as the text changes.
 * 8: the invoices list narrows its rows as the text changes.
 * 9: the x-axis label formatter of a dashboard chart (target: its ChartConfig).
 */
public final class QueryListener implements SearchView.OnQueryTextListener, IAxisValueFormatter {
    public final int kind;
    public final Object target;

    public QueryListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        switch (kind) {
            case 8:
                ((InvoicesFragment) target).getViewModel().searchQuery.setValue(newText != null ? newText : "");
                return true;
            case 14:
                ((ClientsFragment) target).getViewModel().searchQuery.setValue(newText != null ? newText : "");
                return true;
            default:
                return false;
        }
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (kind == 9) {
            return ((ChartConfig) target).labelFormatter.format(value);
        }
        return String.valueOf(value);
    }
}
