package com.alteren;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

/**
 * A decoded value that Glide does not own, so recycling leaves it alone: kind 3 (MultiTypeDecoder's
 * BITMAP) wraps a Bitmap, as Glide's package-private NonOwnedBitmapResource does.
 */
public final class ValueResource implements Resource {
    public final int kind;
    public final Object value;

    public ValueResource(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Class getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final int getSize() {
        return Util.getBitmapByteSize((Bitmap) this.value);
    }

    @Override
    public final void recycle() {
    }
}
