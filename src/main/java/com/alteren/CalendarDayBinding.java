package com.alteren;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.alteren.admin.R;

/**
 * Views of R.layout.view_calendar_day (kind 3), inflated into a CalendarDayView: the day of the
 * month and the weekday name. Kind 4 is a visitor row of the drop-in screen
 * (R.layout.row_dropin_visitor, made by inflate): the visitor's name and its remove icon.
 */
public final class CalendarDayBinding implements ViewBinding {
    public final View root;
    public final View monthDayTv;
    public final View weekDayNameTv;
    public final int kind;
    /** Kind 4: the visitor's name. */
    public View titleTv;
    /** Kind 4: the icon that removes the visitor. */
    public View removeImg;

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

    /** A visitor row of the drop-in screen (kind 4), not attached to a parent. */
    public static CalendarDayBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.row_dropin_visitor, null, false);
        CalendarDayBinding binding = new CalendarDayBinding(root, null, null, 4);
        binding.titleTv = root.findViewById(R.id.titleTv);
        binding.removeImg = root.findViewById(R.id.removeImg);
        return binding;
    }
}
