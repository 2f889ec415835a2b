/*
 * Holds the views of the calendar picker layout, all handed in ready through the constructor, so
 * nothing here inflates or looks up views. getRoot returns rootLayout as the view to attach.
 * headerContainer and actionsContainer are not separate views: the constructor points them at
 * headerLayout and belowCalendarContainer.
 */
package com.alteren;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kizitonwose.calendar.view.CalendarView;

/**
 * Views of fragment_calendar_picker (DatePickerFragment.createBinding). Screens built on the
 * picker put their header into headerContainer and extra buttons into actionsContainer.
 */
public final class CalendarHolder implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final FrameLayout belowCalendarContainer;
    /** The save button (a ButtonsView). */
    public final com.alteren.view.buttonsview.ButtonsView calendarPickerButton;
    public final DaysNamesHolder daysNames;
    public final FrameLayout headerLayout;
    public final AppCompatImageView next;
    public final AppCompatImageView previous;
    public final TextView timeText;
    public final SwitchCompat updateFutureSwitch;
    public final LinearLayout viewContainer;
    public final CalendarView calendarView;
    public final TextView monthName;
    public final TextView selectTimeLabel;
    public final TextView updateFutureEventsTv;
    /**
     * Same FrameLayout as headerLayout, so a header added through either name lands in one
     * container.
     */
    public final FrameLayout headerContainer;
    /**
     * Same FrameLayout as belowCalendarContainer.
     */
    public final FrameLayout actionsContainer;

    /**
     * No argument is checked: a null view is stored as is, and the two alias fields repeat
     * whatever headerLayout and belowCalendarContainer were given.
     */
    public CalendarHolder(ConstraintLayout rootLayout, FrameLayout belowCalendarContainer, com.alteren.view.buttonsview.ButtonsView calendarPickerButton,
                          DaysNamesHolder daysNames, FrameLayout headerLayout, AppCompatImageView next,
                          AppCompatImageView previous, TextView timeText, SwitchCompat updateFutureSwitch,
                          LinearLayout viewContainer, CalendarView calendarView, TextView monthName,
                          TextView selectTimeLabel, TextView updateFutureEventsTv) {
        this.rootLayout = rootLayout;
        this.belowCalendarContainer = belowCalendarContainer;
        this.calendarPickerButton = calendarPickerButton;
        this.daysNames = daysNames;
        this.headerLayout = headerLayout;
        this.next = next;
        this.previous = previous;
        this.timeText = timeText;
        this.updateFutureSwitch = updateFutureSwitch;
        this.viewContainer = viewContainer;
        this.calendarView = calendarView;
        this.monthName = monthName;
        this.selectTimeLabel = selectTimeLabel;
        this.updateFutureEventsTv = updateFutureEventsTv;
        // Set from the constructor arguments rather than from the fields above, with the same
        // result.
        this.headerContainer = headerLayout;
        this.actionsContainer = belowCalendarContainer;
    }

    @Override
    public View getRoot() {
        // rootLayout is the one view through which the whole picker is attached.
        return rootLayout;
    }
}
