/*
 * Holds the invoices header's views as final fields set once by the constructor. HeaderObserver
 * drives them: kinds 0 and 1 write formatted dates into fromDatePickerTv and toDatePickerTv, kind
 * 2 reads searchView's visibility and query to show or hide searchInvoiceImg, and kind 3 selects a
 * tab of invoiceTypeTabSelector by id.
 */
package com.alteren;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alteren.view.TypTabSelector;

/**
 * The header of the invoices list (layout header_invoices): back, search and create buttons, the
 * search box, the invoice type tabs and the two dates of the range.
 */
public final class HeaderInvoicesBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView backImg;
    public final AppCompatImageView createInvoiceImg;
    public final TextView fromDatePickerTv;
    public final TypTabSelector invoiceTypeTabSelector;
    public final AppCompatImageView searchInvoiceImg;
    public final SearchView searchView;
    public final TextView toDatePickerTv;

    /**
     * Arguments fill fields in declaration order. The two date TextViews share a type, so swapping
     * them compiles but shows the range backwards.
     */
    public HeaderInvoicesBinding(ConstraintLayout rootView, ImageView backImg, AppCompatImageView createInvoiceImg,
                                 TextView fromDatePickerTv, TypTabSelector invoiceTypeTabSelector,
                                 AppCompatImageView searchInvoiceImg, SearchView searchView, TextView toDatePickerTv) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.createInvoiceImg = createInvoiceImg;
        this.fromDatePickerTv = fromDatePickerTv;
        this.invoiceTypeTabSelector = invoiceTypeTabSelector;
        this.searchInvoiceImg = searchInvoiceImg;
        this.searchView = searchView;
        this.toDatePickerTv = toDatePickerTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Typed as ConstraintLayout rather than View, so callers get the layout without a cast.
        return this.rootView;
    }
}
