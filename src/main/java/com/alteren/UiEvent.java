package com.alteren;

/**
 * Something a view model asks its screen to show. code is an API error code (0 for none); a
 * persistent event stays until the user closes it.
 */
public class UiEvent {
    public int code;
    public boolean persistent;
}
