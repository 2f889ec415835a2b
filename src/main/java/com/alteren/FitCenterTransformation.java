/*
 * Glide bitmap transformation that scales an image to fit within the requested width and height
 * while keeping its aspect ratio, taking the output bitmap from the pool.
 */
package com.alteren;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Bitmap transformation with the disk cache key
 * com.bumptech.glide.load.resource.bitmap.FitCenter.
 */
public final class FitCenterTransformation extends BitmapTransformation {

    public static final byte[] ID_BYTES =
            "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(Key.CHARSET);

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Only this fixed byte array enters the key, so every instance produces the same cache
        // key.
        messageDigest.update(ID_BYTES);
    }

    @Override
    public Bitmap transform(
            @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // All instances are interchangeable, so any instance equals any other and the hash is a
        // fixed constant, which keeps equals and hashCode consistent.
        return o instanceof FitCenterTransformation;
    }

    @Override
    public int hashCode() {
        return 1572326941;
    }
}
