package com.alteren

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An advanced (repeating) date: the weekdays ("1" Monday .. "7" Sunday), repeat every N units
 * (1 week, 2 day), active or not, and when it ends (0 end of year, else expirationDate).
 */
@Parcelize
class DateRule(
    val weekdays: List<String>? = null,
    val repeatUnit: Int? = null,
    val active: Boolean? = null,
    val repeatEvery: Int? = null,
    val expirationType: Int? = null,
    val expirationDate: String? = null,
) : Parcelable

/** What the advanced date screen returns to the date picker. */
typealias DateResult = DateRule
