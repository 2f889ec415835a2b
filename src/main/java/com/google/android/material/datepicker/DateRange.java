/*
 * Holds an optional date in milliseconds and an UNSET constant equal to 0.
 */
package com.google.android.material.datepicker;

import com.alteren.CalendarUtils;

import java.util.Calendar;

public final class DateRange {
    public static final int UNSET;

    /**
     * Boxed, so null can stand for a missing date.
     */
    public Long dateMillis;

    // Computes the calendar bounds for January 1900 and December 2100; the results are not kept.
    static {
        UNSET = 0;
        Month month = Month.create(1900, 0);
        Calendar c = CalendarUtils.getCalendar(null);
        c.setTimeInMillis(month.timeInMillis);
        UtcDates.getDayCopy(c).getTimeInMillis();
        Month month2 = Month.create(2100, 11);
        Calendar c2 = CalendarUtils.getCalendar(null);
        c2.setTimeInMillis(month2.timeInMillis);
        UtcDates.getDayCopy(c2).getTimeInMillis();
    }
}
