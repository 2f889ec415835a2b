package com.alteren;

import java.util.ArrayList;

/**
 * The calendar list's content: the rows of the selected day that pass the filter.
 */
public final class DayEventsState {
    public final ArrayList<CalendarRowModel> data;

    public DayEventsState(ArrayList<CalendarRowModel> data) {
        this.data = data;
    }
}
