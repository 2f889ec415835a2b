package com.alteren;

import android.view.View;

import com.kizitonwose.calendar.core.CalendarDay;
import com.kizitonwose.calendar.view.MonthDayBinder;

/**
 * The date picker's day binder: a cell tapped selects its day in the picker (CallbackHandler 10);
 * bind keeps the day on the cell (DayViewBinder draws it).
 */
public final class DayBinderImpl implements MonthDayBinder<DayCell> {
    public final DatePickerFragment fragment;

    public DayBinderImpl(DatePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public DayCell create(View view) {
        return new DayCell(view, new CallbackHandler(10, fragment));
    }

    @Override
    public void bind(DayCell container, CalendarDay data) {
        container.data = data;
    }
}
