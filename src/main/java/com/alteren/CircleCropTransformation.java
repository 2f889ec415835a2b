/*
 * Scales a bitmap so it covers a square whose side is the smaller requested edge, centres it, and
 * draws it into a circle on a bitmap taken from the pool. The circle is painted first and the
 * image is painted over it with a separate paint, all while a shared lock is held. Every instance
 * compares equal, hashes alike and writes the same fixed bytes into the cache key, so all
 * instances share one cache identity.
 */
package com.alteren;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class CircleCropTransformation extends BitmapTransformation {
    /**
     * Fed into the disk cache key, so changing this text changes the key and results cached under
     * the old key are no longer found.
     */
    private static final String ID = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1";
    public static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    @Override
    public Bitmap transform(
            final BitmapPool pool,
            final Bitmap toTransform,
            final int outWidth,
            final int outHeight) {
        Paint defaultPaint = BitmapTransformUtils.DEFAULT_PAINT;
        int destMinEdge = Math.min(outWidth, outHeight);
        float destMinEdgeF = destMinEdge;
        float radius = destMinEdgeF / 2.0F;
        int srcWidth = toTransform.getWidth();
        int srcHeight = toTransform.getHeight();
        float srcWidthF = srcWidth;
        float srcHeightF = srcHeight;
        // The larger ratio makes the image cover the square; e.g. a 400x200 source into a 100x100
        // square gives max(0.25, 0.5) = 0.5, so it is scaled to 200x100.
        float scaleFactor = Math.max(destMinEdgeF / srcWidthF, destMinEdgeF / srcHeightF);
        float scaledWidth = srcWidthF * scaleFactor;
        float scaledHeight = scaleFactor * srcHeightF;
        // Centres the overflow: in that example left is (100 - 200) / 2 = -50 and top is 0, so 50
        // pixels fall outside on each side.
        float left = (destMinEdgeF - scaledWidth) / 2.0F;
        float top = (destMinEdgeF - scaledHeight) / 2.0F;
        RectF destRect = new RectF(left, top, scaledWidth + left, scaledHeight + top);
        // When this returns a bitmap other than the input, that bitmap goes back to the pool after
        // drawing.
        Bitmap toDraw = BitmapTransformUtils.getAlphaSafeBitmap(toTransform, pool);
        Bitmap result = pool.get(destMinEdge, destMinEdge, BitmapTransformUtils.getAlphaSafeConfig(toTransform));
        // Marks the result as having alpha so the area outside the circle can hold transparent
        // pixels.
        result.setHasAlpha(true);
        Lock lock = BitmapTransformUtils.BITMAP_DRAWABLE_LOCK;
        lock.lock();
        try {
            Canvas canvas = new Canvas(result);
            canvas.drawCircle(radius, radius, radius, BitmapTransformUtils.CIRCLE_SHAPE_PAINT);
            canvas.drawBitmap(toDraw, null, destRect, BitmapTransformUtils.CIRCLE_BITMAP_PAINT);
            // Detaches the canvas from the result before the lock is released.
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        if (!toDraw.equals(toTransform)) {
            pool.put(toDraw);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(final MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof CircleCropTransformation;
    }

    @Override
    public int hashCode() {
        return 1101716364;
    }
}
