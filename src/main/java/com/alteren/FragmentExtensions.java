package com.alteren;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Fragment helpers in call form (fragment or value first): observing a LiveData for the life of
 * the fragment's view, and the bottom padding of a view (ViewExtensions.kt setPaddingBottom).
 */
public final class FragmentExtensions {
    private FragmentExtensions() {
    }

    /** The observer gets the values of liveData while the fragment's view is started. */
    public static <T> void observe(Fragment fragment, LiveData<T> liveData, Observer<? super T> observer) {
        liveData.observe(fragment.getViewLifecycleOwner(), observer);
    }

    /** Same as observe, for a callback function instead of an Observer. */
    public static <T> void observe(Fragment fragment, LiveData<T> liveData, Function1<? super T, ?> callback) {
        liveData.observe(fragment.getViewLifecycleOwner(), callback::invoke);
    }

    /**
     * Like observe, for a LiveData of events that is set and then cleared to null: the callback
     * gets the events, not the nulls.
     */
    public static <T> void observeEvent(Fragment fragment, LiveData<T> events, Function1<? super T, ?> callback) {
        events.observe(fragment.getViewLifecycleOwner(), value -> {
            if (value != null) {
                callback.invoke(value);
            }
        });
    }

    public static void setBottomPadding(int padding, View view) {
        ViewExtensionsKt.setPaddingBottom(view, padding);
    }
}
