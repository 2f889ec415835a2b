package com.alteren

import kotlinx.parcelize.Parcelize

/** Model of the class date picker: the date config plus the advanced date chosen, if any. */
@Parcelize
class PickerState(
    override val isFutureUpdate: Boolean,
    override val config: CalendarSelection,
    override val showTimeLabel: Boolean,
    var result: DateResult? = null,
) : DatePickerModel
