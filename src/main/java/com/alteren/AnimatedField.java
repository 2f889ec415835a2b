package com.alteren;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * The animated state of a floating action button, as FabAnimatorListener and PreDrawDispatcher
 * (kind 1) drive it (Material's FloatingActionButtonImpl keeps these members private): the
 * button's image view, the scale of its image and the rotation last seen.
 */
public final class AnimatedField {
    public final ImageView view;
    public float imageMatrixScale = 1.0f;
    public float rotation;

    public AnimatedField(ImageView view) {
        this.view = view;
    }

    /**
     * Fills matrix so that it scales the image by scale about the image's center.
     */
    public void calculateImageMatrix(float scale, Matrix matrix) {
        matrix.reset();
        Drawable drawable = view.getDrawable();
        if (drawable != null) {
            matrix.postScale(scale, scale, drawable.getIntrinsicWidth() / 2.0f, drawable.getIntrinsicHeight() / 2.0f);
        }
    }

    /**
     * Called once the view's rotation has changed; the button draws no shadow of its own that
     * would follow the rotation, so nothing is left to update.
     */
    public void updateFromRotation() {
    }
}
