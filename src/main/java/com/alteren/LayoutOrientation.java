/*
 * Abstract strategy for one layout axis. Each subclass gives the offsets, paddings and parent
 * bounds along its axis and places or moves child views. applyTransform and reverseTransform map a
 * source rectangle within bounds and write the answer into the caller's result rectangle.
 */
package com.alteren;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutOrientation {
    /**
     * The layout type with this orientation.
     */
    public final int type;

    /**
     * type is set once here and is final, so an instance serves one layout type for its whole
     * life.
     */
    public LayoutOrientation(int type) {
        this.type = type;
    }

    public abstract float getRelativeOffset(RecyclerView.LayoutParams layoutParams);

    public abstract RectF createRect(float originX, float originY, float originWidth, float originHeight);

    public abstract int getStartOffset();

    public abstract int getEndOffset();

    public abstract int getStartPadding();

    public abstract int getEndPadding();

    public abstract int getParentStart();

    public abstract int getParentEnd();

    public abstract void setChildOffset(View child, int offset, int width);

    public abstract void reverseTransform(RectF source, RectF bounds, RectF result);

    public abstract void applyTransform(RectF source, RectF bounds, RectF result);

    public abstract void offsetChild(
            View child, Rect parentInput, float y, float viewCenterY);
}
