package com.alteren;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A view that stands in for another while a transition runs (androidx.transition's package-private
 * GhostViewPort): parent is the start parent whose view transition of child ends on the next
 * pre-draw (PreDrawDispatcher kind 2).
 */
public class TransitionViewHolder extends View {
    public ViewGroup parent;
    public View child;

    public TransitionViewHolder(Context context) {
        super(context);
    }
}
