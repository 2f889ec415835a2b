package com.alteren;

import android.view.View;

/**
 * A host of a child view, held by a HostWrapper.
 */
public class ChildHost {
    public View childView;
}
