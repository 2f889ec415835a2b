/*
 * Nested-scroll callbacks that carry an extra int type argument; onStopNestedScroll takes the type
 * before the target.
 */
package com.alteren;

import android.view.View;

public interface NestedScrollingCallback {

    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    void onNestedScrollAccepted(View child, View target, int axes, int type);

    boolean onStartNestedScroll(View child, View target, int axes, int type);

    void onStopNestedScroll(int type, View target);
}
