/*
 * Binds the views of the calendar list header and gives some of them more than one name. The
 * constructor takes nine views but fills twelve fields. The day strip is reachable as
 * daysRecyclerView, listView and daysList, and the filter icon as filterImg and filterButton.
 * getRoot returns the outer LinearLayout.
 */
package com.alteren;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alteren.view.RedIndicatorImageView;

/**
 * Views of calendar_header, the header of the calendar list: the day strip, the month title with
 * previous and next, the all / appointments / classes filters and the filter button.
 */
public final class DialogContentHolder implements ViewBinding {
    public final LinearLayout rootLayout;
    public final RecyclerView daysRecyclerView;
    public final RecyclerView listView;
    public final RecyclerView daysList;
    public final TextView monthNameTv;
    public final AppCompatTextView filterAllTv;
    public final AppCompatTextView filterAppointmentsTv;
    public final AppCompatTextView filterClassesTv;
    public final RedIndicatorImageView filterImg;
    public final RedIndicatorImageView filterButton;
    public final AppCompatImageView nextMonthImg;
    public final AppCompatImageView previousMonthImg;

    public DialogContentHolder(LinearLayout rootLayout, RecyclerView daysRecyclerView, TextView monthNameTv,
                               AppCompatTextView filterAllTv, AppCompatTextView filterAppointmentsTv,
                               AppCompatTextView filterClassesTv, RedIndicatorImageView filterImg,
                               AppCompatImageView nextMonthImg, AppCompatImageView previousMonthImg) {
        this.rootLayout = rootLayout;
        this.daysRecyclerView = daysRecyclerView;
        // listView and daysList are the same RecyclerView object as daysRecyclerView, not separate
        // lists. Setting an adapter, layout manager or scroll position through any of the three
        // names changes the one day strip.
        this.listView = daysRecyclerView;
        this.daysList = daysRecyclerView;
        this.monthNameTv = monthNameTv;
        this.filterAllTv = filterAllTv;
        this.filterAppointmentsTv = filterAppointmentsTv;
        this.filterClassesTv = filterClassesTv;
        this.filterImg = filterImg;
        // filterButton is the same view as filterImg, so a click listener set through one name
        // replaces a listener set through the other.
        this.filterButton = filterImg;
        this.nextMonthImg = nextMonthImg;
        this.previousMonthImg = previousMonthImg;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
