package com.alteren;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.alteren.view.CircleImageView;

/**
 * Outline of a CircleImageView (kind 1, the only kind its caller uses): the circle of its border
 * rectangle, or the background's outline when the circular transformation is disabled.
 */
public final class CircleOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final CircleImageView imageView;

    public CircleOutlineProvider(int kind, CircleImageView imageView) {
        this.kind = kind;
        this.imageView = imageView;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        if (imageView.disableCircularTransformation) {
            ViewOutlineProvider.BACKGROUND.getOutline(view, outline);
        } else {
            Rect bounds = new Rect();
            imageView.borderRect.roundOut(bounds);
            outline.setRoundRect(bounds, bounds.width() / 2.0f);
        }
    }
}
