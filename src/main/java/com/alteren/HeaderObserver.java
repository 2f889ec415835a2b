package com.alteren;

import android.view.View;

import androidx.lifecycle.Observer;

import org.joda.time.DateTime;

/**
 * Keeps the invoices header in step with InvoicesViewModel; kind picks the state it shows:
 * 0 fromDateState and 1 toDateState (the dates of the range), 2 listState (the search button shows
 * once there are rows to search, or while a search is on), 3 typeState (the selected tab).
 */
public final class HeaderObserver implements Observer<Object> {
    public final HeaderInvoicesBinding binding;
    public final int kind;

    public HeaderObserver(HeaderInvoicesBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                this.binding.fromDatePickerTv.setText(InvoicesViewModel.formatDate((DateTime) value));
                break;
            case 1:
                this.binding.toDatePickerTv.setText(InvoicesViewModel.formatDate((DateTime) value));
                break;
            case 2:
                ItemsState state = (ItemsState) value;
                boolean hasRows = state != null && !state.items.isEmpty();
                boolean searching = this.binding.searchView.getVisibility() == View.VISIBLE
                        || this.binding.searchView.getQuery().length() > 0;
                ViewExtensionsKt.setVisible(this.binding.searchInvoiceImg, hasRows || searching);
                break;
            case 3:
                this.binding.invoiceTypeTabSelector.setSelectionForId((Integer) value);
                break;
            default:
                throw new IllegalStateException("Unknown header observer kind " + this.kind);
        }
    }
}
