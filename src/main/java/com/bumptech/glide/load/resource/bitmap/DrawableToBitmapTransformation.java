/*
 * Lets a bitmap-only transformation act on drawable resources; the cache key, equality and hash
 * all come from the delegate, so two wrappers around equal delegates share cache entries.
 */
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

/**
 * Applies a transformation to a {@link Drawable} by first converting it to a bitmap resource,
 * applying the given transformation, and then wrapping the result back into a drawable resource.
 */
public final class DrawableToBitmapTransformation implements Transformation {

    public final Transformation delegate;
    public final boolean isRequired;

    public DrawableToBitmapTransformation(
            @NonNull Transformation delegate, boolean isRequired) {
        this.delegate = delegate;
        this.isRequired = isRequired;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        delegate.updateDiskCacheKey(messageDigest);
    }

    @NonNull
    @Override
    public Resource transform(
            @NonNull Context context, @NonNull Resource resource, int outWidth, int outHeight) {
        // The pool is taken from the Glide instance for this context and supplies the intermediate
        // bitmap.
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();

        Drawable drawable = (Drawable) resource.get();
        // If the drawable can't be converted, the original resource is returned unless the
        // conversion is required.
        Resource result =
                DrawableToBitmapConverter.convert(bitmapPool, drawable, outWidth, outHeight);
        if (result == null) {
            if (isRequired) {
                throw new IllegalArgumentException(
                        "Unable to convert " + drawable + " to a Bitmap");
            } else {
                return resource;
            }
        }

        Resource transformed = delegate.transform(context, result, outWidth, outHeight);
        // If the delegate handed back the intermediate bitmap unchanged, that bitmap is recycled
        // and the original drawable resource returned, so no new drawable is built around an
        // unmodified copy.
        if (transformed.equals(result)) {
            transformed.recycle();
            return resource;
        }

        // Otherwise the transformed bitmap is wrapped as a drawable resource using the context's
        // resources.
        return LazyBitmapDrawableResource.obtain(context.getResources(), transformed);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DrawableToBitmapTransformation) {
            DrawableToBitmapTransformation other = (DrawableToBitmapTransformation) o;
            return delegate.equals(other.delegate);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals, which also looks only at the delegate.
        return delegate.hashCode();
    }
}
