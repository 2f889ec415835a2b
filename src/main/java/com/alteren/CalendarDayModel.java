package com.alteren;

import org.joda.time.DateTime;

/**
 * One day cell of the calendar strip (CalendarDayView).
 */
public class CalendarDayModel {
    public DateTime date;
    public boolean selected;
}
