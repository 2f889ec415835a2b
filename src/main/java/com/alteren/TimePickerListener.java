/*
 * Handles a TimePickerDialog selection by showing the picked time through
 * DatePickerFragment.setTimeText and copying the hour and minute into an optional TimeSelection.
 */
package com.alteren;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import kotlin.jvm.internal.Intrinsics;

public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {

    public final DatePickerFragment owner;

    public final CalendarHolder holder;

    public final TimeSelection timeState;

    public TimePickerListener(DatePickerFragment datePickerFragment, CalendarHolder calendarHolder, TimeSelection timeSelection) {
        this.owner = datePickerFragment;
        this.holder = calendarHolder;
        this.timeState = timeSelection;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        CalendarHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$b");
        DatePickerFragment.setTimeText(holder, hourOfDay, minute);
        TimeSelection timeState = this.timeState;
        // timeState may be null. In that case only the displayed text changes.
        if (timeState != null) {
            timeState.minute = minute;
        }
        if (timeState != null) {
            timeState.hour = hourOfDay;
        }
    }
}
