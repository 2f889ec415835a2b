package com.alteren;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The UTC calendar of Material's date picker (its package-private UtcDates.getUtcCalendarOf), which
 * DayOfWeekAdapter starts from.
 */
public final class CalendarUtils {
    private CalendarUtils() {
    }

    /** A UTC calendar at the time of {@code raw}, or with every field cleared when it is null. */
    public static Calendar getCalendar(Calendar raw) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (raw == null) {
            utc.clear();
        } else {
            utc.setTimeInMillis(raw.getTimeInMillis());
        }
        return utc;
    }
}
