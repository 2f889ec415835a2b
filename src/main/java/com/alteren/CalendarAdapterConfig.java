package com.alteren;

import com.kizitonwose.calendar.view.MonthDayBinder;

/**
 * Stands for kizitonwose's internal DayConfig: what a day cell of the calendar is bound with (its
 * day binder).
 */
public final class CalendarAdapterConfig {
    public final MonthDayBinder dayBinder;

    public CalendarAdapterConfig(MonthDayBinder dayBinder) {
        this.dayBinder = dayBinder;
    }
}
