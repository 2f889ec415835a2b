/*
 * Adjusts an ImageView for a drawable change without setting the drawable itself. A null drawable
 * turns off a CircleImageView's circular transformation. A non-null one turns it back on, clears
 * any color filter and tint, and redraws.
 */
package com.alteren;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.alteren.view.CircleImageView;

public final class ImageDrawableHelper {
    public final ImageView imageView;

    public ImageDrawableHelper(ImageView imageView) {
        this.imageView = imageView;
    }

    public final void applyDrawable(Drawable drawable) {
        boolean hasDrawable = drawable != null;
        ImageView imageView = this.imageView;
        if (imageView instanceof CircleImageView) {
            ((CircleImageView) imageView).setDisableCircularTransformation(!hasDrawable);
        }
        if (hasDrawable) {
            imageView.setColorFilter(null);
            imageView.setImageTintList(null);
            imageView.invalidate();
        }
    }
}
