package com.alteren;

import android.view.View;

/** The presence badge of the appointment screen, where the presence popup opens. */
public final class PresenceBinding {
    public final View statusView;

    public PresenceBinding(View statusView) {
        this.statusView = statusView;
    }
}
