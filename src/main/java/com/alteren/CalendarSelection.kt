package com.alteren

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * What a date picker starts from and writes back: the chosen date, the time (negative hour or
 * minute = no time yet), how many months before and after the current month can be shown, and
 * whether a change applies to future events only.
 */
@Parcelize
class CalendarSelection(
    @JvmField var date: Date? = null,
    @JvmField var hour: Int = -1,
    @JvmField var minute: Int = -1,
    @JvmField var pastMonths: Int = 2,
    @JvmField var futureMonths: Int = 12,
    @JvmField var futureOnly: Boolean = false,
) : Parcelable {
    /** Each set bit of mask leaves the matching argument at its default, in parameter order. */
    constructor(date: Date?, mask: Int) : this(if (mask and 1 != 0) null else date)
}
