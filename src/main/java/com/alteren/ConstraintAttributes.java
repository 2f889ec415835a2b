/*
 * Reads alpha, visibility, visibility mode and progress from a view's PropertySet attributes into
 * these fields and marks them applied.
 */
package com.alteren;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.alteren.admin.R;

public final class ConstraintAttributes {
    public boolean applied;
    public int visibility;
    public int visibilityMode;
    public float alpha;
    public float progress;

    public final void fillFromAttributes(Context context, AttributeSet attributeSet) {
        // Each read uses the current field as its default, so attributes missing from the set
        // leave their fields unchanged.
        TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.PropertySet);
        this.applied = true;
        int indexCount = array.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = array.getIndex(i);
            if (index == 1) {
                this.alpha = array.getFloat(index, this.alpha);
            } else if (index == 0) {
                // The raw value indexes the three-entry table below, so only 0, 1 or 2 are valid.
                int i2 = array.getInt(index, this.visibility);
                this.visibility = i2;
                // Map the attribute value to the stored visibility flag
                // (the values of ConstraintSet's private VISIBILITY_FLAGS table)
                this.visibility = new int[] {View.VISIBLE, View.INVISIBLE, View.GONE}[i2];
            } else if (index == 4) {
                this.visibilityMode = array.getInt(index, this.visibilityMode);
            } else if (index == 3) {
                this.progress = array.getFloat(index, this.progress);
            }
        }
        // Recycled after the loop; the array must not be read after this.
        array.recycle();
    }
}
