package com.alteren;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The short name the bindings use for the view binding lookup helper: {@code Ih.o(id, view)} is
 * androidx {@link ViewBindings#findChildViewById(View, int)} with its arguments swapped.
 */
public final class Ih {
    private Ih() {
    }

    /** The child of rootView (or rootView itself) with the given id, or null. */
    public static <T extends View> T o(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
