package com.alteren

/** The date picker screens share one binding (headerContainer and actionsContainer included). */
typealias FragmentCalendarPickerBinding = CalendarHolder
