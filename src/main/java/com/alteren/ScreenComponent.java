package com.alteren;

/**
 * A screen whose views a UiUpdateLambda callback updates (the calendar header).
 */
public interface ScreenComponent {
}
