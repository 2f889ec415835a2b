package com.alteren;

import android.view.View;

/**
 * Holds a view together with its laid-out top and left positions, current offsets and two
 * temporary offsets, all starting at 0.
 */
public final class ViewOffsetState {
    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;
    public int offsetLeft;
    public int tempTopBottomOffset;
    public int tempLeftRightOffset;

    public ViewOffsetState(View view) {
        this.view = view;
    }

}
