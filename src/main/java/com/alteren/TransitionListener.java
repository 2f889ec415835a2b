package com.alteren;

import androidx.transition.Transition;

/**
 * A transition listener that also sets a view's end clip bounds for the transition and puts the
 * earlier ones back (ClipBoundsTransitionListener; transition 1.2.0's Transition.TransitionListener
 * lacks both).
 */
public interface TransitionListener extends Transition.TransitionListener {
    void applyClipBounds();

    void restoreClipBounds();
}
