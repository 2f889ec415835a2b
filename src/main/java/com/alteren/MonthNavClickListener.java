/*
 * Scrolls a calendar view smoothly one month forward or back from the first month it currently
 * shows. The direction is fixed when the listener is built. The holder's calendarView is read on
 * every click, so a view replaced in the holder is picked up.
 */
package com.alteren;

import android.view.View;

import com.kizitonwose.calendar.view.CalendarView;

import com.kizitonwose.calendar.core.CalendarMonth;

import java.time.YearMonth;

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
        switch (direction) {
            case 0: {
                final YearMonth yearMonth;
                CalendarView calendarView = calendarHolder.calendarView;
                CalendarMonth calendarState = calendarView.findFirstVisibleMonth();
                // When calendarView.findFirstVisibleMonth() returns null, the click does nothing.
                if (calendarState != null) {
                    // Example: with March first visible this scrolls to April; with December first
                    // visible it goes to January of the next year, because YearMonth carries the
                    // year over.
                    yearMonth = calendarState.getYearMonth().plusMonths(1L);
                    calendarView.smoothScrollToMonth(yearMonth);
                }
                return;
            }
            default: {
                final YearMonth yearMonth;
                CalendarView calendarView = calendarHolder.calendarView;
                CalendarMonth calendarState = calendarView.findFirstVisibleMonth();
                if (calendarState != null) {
                    // Mirrors the forward case: with March first visible this goes to February,
                    // and with January first visible to December of the year before.
                    yearMonth = calendarState.getYearMonth().minusMonths(1L);
                    calendarView.smoothScrollToMonth(yearMonth);
                }
                return;
            }
        }
    }
}
