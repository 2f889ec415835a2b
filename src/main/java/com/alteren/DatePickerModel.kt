package com.alteren

import android.os.Parcelable

/** The model a DatePickerFragment is opened with. */
interface DatePickerModel : Parcelable {
    val config: CalendarSelection

    /** Whether the time row is shown. */
    val showTimeLabel: Boolean

    /** Whether the "update future events" switch is shown (editing an existing class). */
    val isFutureUpdate: Boolean
}
