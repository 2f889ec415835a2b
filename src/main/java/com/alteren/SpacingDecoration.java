package com.alteren;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space after each list item: verticalSpace below it and horizontalSpace to its end.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int verticalSpace;
    public final int horizontalSpace;
    /** Space to the left of each item; 0 unless given. */
    public int startSpace;

    /** The same space below and to the end of each item. */
    public SpacingDecoration(int space) {
        this(space, space);
    }

    public SpacingDecoration(int verticalSpace, int horizontalSpace) {
        this.verticalSpace = verticalSpace;
        this.horizontalSpace = horizontalSpace;
    }

    /** Space below, to the right and to the left of each item (the invoices list insets its rows so). */
    public SpacingDecoration(int verticalSpace, int horizontalSpace, int startSpace) {
        this(verticalSpace, horizontalSpace);
        this.startSpace = startSpace;
    }

    /** Each set bit of mask leaves a space at 0: 1 vertical, 2 horizontal; unused is ignored. */
    public SpacingDecoration(int verticalSpace, int horizontalSpace, int mask, int unused) {
        this((mask & 1) != 0 ? 0 : verticalSpace, (mask & 2) != 0 ? 0 : horizontalSpace);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = verticalSpace;
        outRect.right = horizontalSpace;
        outRect.left = startSpace;
    }
}
