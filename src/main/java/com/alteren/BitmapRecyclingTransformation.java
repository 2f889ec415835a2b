package com.alteren;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

/**
 * Applies a bitmap transformation to a GIF's first frame and stores the result as the frame
 * transformation.
 */
public final class BitmapRecyclingTransformation implements Transformation2 {
    public final Transformation2 transformation;

    public BitmapRecyclingTransformation(Transformation2 transformation) {
        Checks.checkNotNull("Argument must not be null", transformation);
        this.transformation = transformation;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.transformation.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final ResourceRef transform(Context context, ResourceRef resource, int width, int height) {
        GifImageDrawable drawable = (GifImageDrawable) resource.get();
        BitmapRecycler bitmapPool = com.bumptech.glide.a.a(context).b;
        Bitmap firstFrame = ((GifFrameSource) drawable.state.frameLoader).firstFrame;
        PooledBitmapResource bitmapResource = new PooledBitmapResource(firstFrame, bitmapPool);
        ResourceRef transformed = this.transformation.transform(context, bitmapResource, width, height);
        // The wrapper is released only when the transformation produced a new resource. If it
        // returned the same one, the bitmap is still in use.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }
        Bitmap bitmap = (Bitmap) transformed.get();
        ((GifFrameSource) drawable.state.frameLoader).setFrameTransformation(this.transformation, bitmap);
        return resource;
    }

    /**
     * Equality and hash are those of the wrapped transformation, so the two are interchangeable as
     * cache keys.
     */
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
