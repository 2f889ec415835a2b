package com.alteren;

import android.view.View;

import com.kizitonwose.calendar.view.CalendarView;

import j$.time.YearMonth;

/**
 * Click listener para navegação entre meses no calendário
 */
public final class MonthNavClickListener implements View.OnClickListener {
    // 0 moves to the next month, anything else to the previous one
    public final int direction;
    public final CalendarHolder calendarHolder;

    public MonthNavClickListener(CalendarHolder calendarHolder, int direction) {
        this.direction = direction;
        this.calendarHolder = calendarHolder;
    }

    @Override
    public final void onClick(View v) {
        // plusMonths and minusMonths roll over the year, so December moves to January of the next
        // year.
        switch (direction) {
            case 0: {
                final YearMonth yearMonth;
                CalendarView calendarView = calendarHolder.calendarView;
                CalendarState calendarState = calendarView.o0();
                // When calendarView.o0() returns null, the click does nothing.
                if (calendarState != null) {
                    yearMonth = calendarState.yearMonth.plusMonths(1L);
                    calendarView.u0(yearMonth);
                }
                return;
            }
            default: {
                final YearMonth yearMonth;
                CalendarView calendarView = calendarHolder.calendarView;
                CalendarState calendarState = calendarView.o0();
                if (calendarState != null) {
                    yearMonth = calendarState.yearMonth.minusMonths(1L);
                    calendarView.u0(yearMonth);
                }
                return;
            }
        }
    }
}
