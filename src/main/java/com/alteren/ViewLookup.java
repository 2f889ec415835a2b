package com.alteren;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view lookup of the hand-written bindings, in call form (id, view): stands for
 * androidx.viewbinding.ViewBindings.findChildViewById.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    /** The descendant of view with the given id, or null. */
    public static <T extends View> T findById(int id, View view) {
        return ViewBindings.findChildViewById(view, id);
    }
}
