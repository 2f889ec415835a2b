package com.alteren;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.view_calendar_day (kind 3), inflated into a CalendarDayView: the day of the
 * month and the weekday name.
 */
public final class CalendarDayBinding implements ViewBinding {
    public final View root;
    public final View monthDayTv;
    public final View weekDayNameTv;
    public final int kind;

    public CalendarDayBinding(View root, View monthDayTv, View weekDayNameTv, int kind) {
        this.root = root;
        this.monthDayTv = monthDayTv;
        this.weekDayNameTv = weekDayNameTv;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
