package com.alteren;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

/**
 * Theme attribute lookups.
 */
public final class ThemeAttrs {
    private ThemeAttrs() {
    }

    /**
     * The resource id that the platform's activity animation style gives the attribute (one of the
     * activity open or close animations), or View.NO_ID when it gives none.
     */
    public static int resolveAttribute(Context context, int attr) {
        TypedArray typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resId = typedArray.getResourceId(0, View.NO_ID);
        typedArray.recycle();
        return resId;
    }
}
