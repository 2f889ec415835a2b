/*
 * Applies a bitmap transformation to an animated GIF by transforming only its first frame. It then
 * hands the wrapped transformation and that result to the drawable through setFrameTransformation.
 * The same GIF resource is returned, so callers keep their drawable. Cache key, equality and hash
 * all defer to the wrapped transformation.
 */
package com.alteren;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class BitmapRecyclingTransformation implements Transformation {
    public final Transformation transformation;

    public BitmapRecyclingTransformation(Transformation transformation) {
        Preconditions.checkNotNull(transformation, "Argument must not be null");
        this.transformation = transformation;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.transformation.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final Resource transform(Context context, Resource resource, int width, int height) {
        // Assumes the resource holds a GifDrawable. Any other type fails with ClassCastException.
        GifDrawable drawable = (GifDrawable) resource.get();
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap firstFrame = drawable.getFirstFrame();
        // Wrapping the first frame in a pool-backed resource lets its bitmap go back to the bitmap
        // pool when it is recycled.
        BitmapResource bitmapResource = new BitmapResource(firstFrame, bitmapPool);
        Resource transformed = this.transformation.transform(context, bitmapResource, width, height);
        // If the transformation returned a different resource, the wrapper around the first frame
        // is no longer needed and is recycled. If it returned the same one, recycling would free
        // the bitmap that is about to be used.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }
        Bitmap bitmap = (Bitmap) transformed.get();
        drawable.setFrameTransformation(this.transformation, bitmap);
        return resource;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof BitmapRecyclingTransformation) {
            return this.transformation.equals(((BitmapRecyclingTransformation)o).transformation);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.transformation.hashCode();
    }
}
