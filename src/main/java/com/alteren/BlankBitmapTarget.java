/*
 * A BitmapTarget that ignores the delivered bitmap and only passes its width to the parent.
 */
package com.alteren;

import android.graphics.Bitmap;

public final class BlankBitmapTarget extends BitmapTarget {
    public BlankBitmapTarget(int width) {
        super(width);
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
    }
}
