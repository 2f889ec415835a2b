package com.alteren

import android.view.View
import org.joda.time.DateTime

/** Shows the view when [isViewShown] is true, else hides it (GONE); same as setVisible. */
fun View.showIf(isViewShown: Boolean) = setVisible(isViewShown)

/** The date as day-month-year text (DateTimeUtils.formatDayMonthYear). */
fun formatDayMonthYear(dateTime: DateTime): String = DateTimeUtils.formatDayMonthYear(dateTime)
