package com.alteren

import android.view.View
import android.widget.TextView
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.view.ViewContainer
import com.alteren.admin.R

/** One day cell of the date picker's month calendar; day is the day bound last. */
class DayViewContainer(view: View) : ViewContainer(view) {
    val textView: TextView = view.findViewById<TextView>(R.id.calendarDayText)!!
    lateinit var day: CalendarDay
}
