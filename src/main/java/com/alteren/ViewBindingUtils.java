package com.alteren;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Stands for the view binding lookup (androidx ViewBindings.findChildViewById) with the id first,
 * as ThumbnailAndTextView calls it; it returns a plain View so that Kotlin callers cast it.
 */
public final class ViewBindingUtils {
    private ViewBindingUtils() {
    }

    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
