package com.alteren;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * Waits until a view is laid out to tell its size to the callbacks (Glide's package-private
 * ViewTarget.SizeDeterminer); PreDrawDispatcher kind 3 checks the size on each pre-draw through
 * preDrawListener.
 */
public final class LayoutSizeTracker {
    public final View view;
    public final ArrayList callbacks = new ArrayList();
    public ViewTreeObserver.OnPreDrawListener preDrawListener;

    public LayoutSizeTracker(View view) {
        this.view = view;
    }

    /**
     * The size left for content: the layout parameter's size less padding, else the view's laid
     * out size less padding, else 0 while the view is not laid out yet.
     */
    public int computeSize(int viewSize, int paramSize, int paddingSize) {
        int adjustedParamSize = paramSize - paddingSize;
        if (adjustedParamSize > 0) {
            return adjustedParamSize;
        }
        int adjustedViewSize = viewSize - paddingSize;
        if (adjustedViewSize > 0) {
            return adjustedViewSize;
        }
        return 0;
    }
}
