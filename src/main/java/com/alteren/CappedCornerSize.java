/*
 * A Material CornerSize that keeps a fixed radius but caps it at half the rect's shorter side, so
 * opposite corners never overlap.
 */
package com.alteren;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class CappedCornerSize implements CornerSize
{
    public final float cornerSize;

    public CappedCornerSize(final float cornerSize) {
        this.cornerSize = cornerSize;
    }

    @Override
    public final float getCornerSize(final RectF rectF) {
        // Example: a radius of 24 on a 100 by 30 rect gives min(24, min(50, 15)), which is 15.
        return Math.min(this.cornerSize, Math.min(rectF.width() / 2.0f, rectF.height() / 2.0f));
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof CappedCornerSize)) {
            return false;
        }
        if (cornerSize != ((CappedCornerSize)o).cornerSize) {
            b = false;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { cornerSize });
    }
}
