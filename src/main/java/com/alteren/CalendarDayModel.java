package com.alteren;

import org.joda.time.DateTime;

/**
 * One day cell of the calendar strip (CalendarDayView).
 */
public class CalendarDayModel implements ListItem {
    public DateTime date;
    public boolean selected;

    /** The day strip has one row type. */
    @Override
    public int getViewType() {
        return 0;
    }
}
