package com.alteren

import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/** Appointment date picker model: the chosen date and the last day that may be chosen. */
@Parcelize
class DateChangeEvent(val maxDate: DateTime?, val selection: CalendarSelection) : DatePickerModel {
    constructor(maxDate: DateTime?, date: DateTime) : this(maxDate, CalendarSelection(date.toDate()))

    override val config: CalendarSelection
        get() = selection

    override val showTimeLabel: Boolean
        get() = false

    override val isFutureUpdate: Boolean
        get() = false
}
