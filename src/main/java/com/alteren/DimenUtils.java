package com.alteren;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.alteren.admin.R;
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
     * Loads an image URL into the view with Glide; while it loads, and when there is no photo (a
     * null or empty URL) or it fails, the view shows the plain photo placeholder.
     */
    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).placeholder(R.drawable.photo_placeholder).error(R.drawable.photo_placeholder).into(imageView);
    }

    /**
     * Width of the screen in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Same as getScreenWidth.
     */
    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    /**
     * Loads the request's URL into its view with Glide, applying its options.
     */
    public static void loadImage(ImageRequest request) {
        Glide.with(request.view).load(request.url).apply(request.options).into(request.view);
    }

    /**
     * Runs the task on the view's message queue, after the pending layout pass.
     */
    public static void postTask(View view, Runnable task) {
        view.post(task);
    }
}
