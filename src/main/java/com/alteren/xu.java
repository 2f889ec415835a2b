/*
 * Accumulates a bounding box over views in a, b, c and d. These start at the extreme int values,
 * so the first b() call sets them from that view alone. a() returns h minus i.
 */
package com.alteren;

import android.view.View;

import java.util.ArrayList;

public final class xu {

    public int e;
    public int f;
    public int g;
    public int h;
    public int i;
    public float j;
    public float k;
    public int l;
    public int m;
    public int o;
    public int p;
    public boolean q;
    public boolean r;
    public int a = Integer.MAX_VALUE;
    public int b = Integer.MAX_VALUE;
    public int c = Integer.MIN_VALUE;
    public int d = Integer.MIN_VALUE;
    public final ArrayList n = new ArrayList();

    public final int a() {
        return this.h - this.i;
    }

    public final void b(View view, int leftOffset, int topOffset, int rightOffset, int bottomOffset) {
        // The view's layout params must be MarginLayoutParams, or the cast throws.
        android.view.ViewGroup.MarginLayoutParams layoutParams = (android.view.ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Each edge grows outward to include the view's margin box plus the given offset. Example:
        // left 10, left margin 4 and offset 2 give 4, which is kept if it is below the current a.
        this.a = Math.min(this.a, (view.getLeft() - layoutParams.leftMargin) - leftOffset);
        this.b = Math.min(this.b, view.getTop() - layoutParams.topMargin - topOffset);
        this.c = Math.max(this.c, view.getRight() + layoutParams.rightMargin + rightOffset);
        this.d = Math.max(this.d, view.getBottom() + layoutParams.bottomMargin + bottomOffset);
    }
}
