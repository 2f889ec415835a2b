package com.alteren

import kotlinx.parcelize.Parcelize

/** Model of the plain date picker, handed back through TimeViewModel.buffer when saved. */
@Parcelize
class DatePickerFragmentModel(
    override val config: CalendarSelection = CalendarSelection(),
    override val showTimeLabel: Boolean = false,
    override val isFutureUpdate: Boolean = false,
) : DatePickerModel
