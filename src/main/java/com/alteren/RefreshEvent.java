package com.alteren;

/**
 * The calendar moved to another month: the month title and the day strip are shown again.
 */
public final class RefreshEvent {
    public static final RefreshEvent INSTANCE = new RefreshEvent();

    private RefreshEvent() {
    }
}
