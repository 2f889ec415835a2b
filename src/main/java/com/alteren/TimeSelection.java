package com.alteren;

/** A time of day picked in a time picker. */
public final class TimeSelection {
    public int hour;
    public int minute;

    public TimeSelection(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }
}
