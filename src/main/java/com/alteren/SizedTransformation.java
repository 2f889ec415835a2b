/*
 * Draws the source bitmap through a clamped BitmapShader into a pooled bitmap of the same size,
 * clipped to a rounded rectangle. equals, hashCode and updateDiskCacheKey all depend only on the
 * two radii, so Glide treats any two instances with equal radii as the same transformation when it
 * caches in memory and on disk.
 */
package com.alteren;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide bitmap transformation that rounds the image's corners, with the horizontal and the
 * vertical corner radius in pixels (ThumbnailAndTextView uses 4dp for both, after a center crop).
 */
public final class SizedTransformation extends BitmapTransformation {
    private static final String ID = "com.alteren.SizedTransformation";

    public final int radiusX;
    public final int radiusY;

    public SizedTransformation(int radiusX, int radiusY) {
        this.radiusX = radiusX;
        this.radiusY = radiusY;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // getConfig can return null; ARGB_8888 is then used, so the pool can still be asked for a
        // bitmap.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        // The result keeps the source's width and height; outWidth and outHeight are not used.
        Bitmap result = pool.get(width, height, config);
        // Pixels outside the rounded rectangle are left transparent, so the result needs an alpha
        // channel even when the source has none.
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radiusX, radiusY, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SizedTransformation)) {
            return false;
        }
        SizedTransformation other = (SizedTransformation) o;
        return radiusX == other.radiusX && radiusY == other.radiusY;
    }

    @Override
    public int hashCode() {
        // Mixes the class id with both radii; for example, radii 4 and 4 add 4*31+4 = 128 to the
        // id's hash times 961.
        return ID.hashCode() * 31 * 31 + radiusX * 31 + radiusY;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Writes the two radii as eight big-endian bytes after the id bytes, so radii (4, 8) and
        // (8, 4) give different disk cache keys.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radiusX).putInt(radiusY).array());
    }
}
