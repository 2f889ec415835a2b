/*
 * Immutable value grouping a state, a screen rotation and display info, all set by the
 * constructor.
 */
package com.alteren;

public final class ScreenState {
    public final StateInfo state;
    public final int screenRotation;
    public final DisplayInfo display;

    public ScreenState(StateInfo state, int screenRotation, DisplayInfo display) {
        this.state = state;
        this.screenRotation = screenRotation;
        this.display = display;
    }
}
