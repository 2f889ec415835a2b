package com.alteren;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Size helpers for views: dp to px conversion and the screen width.
 */
public final class DimenUtils {
    private DimenUtils() {
    }

    /**
     * Converts dp to pixels with the system display density.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Same as dpToPx.
     */
    public static int dp(int dp) {
        return dpToPx(dp);
    }

    /**
     * Same as dpToPx.
     */
    public static int toPx(int dp) {
        return dpToPx(dp);
    }

    /**
     * Loads an image URL into the view with Glide; a null URL clears the view.
     */
    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * Width of the screen in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
