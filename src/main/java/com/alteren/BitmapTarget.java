package com.alteren;

import android.graphics.Bitmap;

/** A target that a bitmap of the given width is delivered to (BlankBitmapTarget ignores it). */
public abstract class BitmapTarget {
    public final int width;

    public BitmapTarget(int width) {
        this.width = width;
    }

    public abstract void onBitmapReady(Bitmap bitmap);
}
