package com.alteren;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.drawable.DrawableResource;

/**
 * A decoded Drawable that Glide does not own, so recycling leaves it alone (Glide's
 * package-private NonOwnedDrawableResource); get() hands out a new drawable of its state.
 */
public final class DrawableWrapperResource extends DrawableResource<Drawable> {
    public final int kind;

    public DrawableWrapperResource(Drawable drawable, int kind) {
        super(drawable);
        this.kind = kind;
    }

    @Override
    public final Class<Drawable> getResourceClass() {
        return (Class<Drawable>) this.drawable.getClass();
    }

    /** Four bytes a pixel of the intrinsic size, at least 1. */
    @Override
    public final int getSize() {
        return Math.max(1, this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public final void recycle() {
    }
}
