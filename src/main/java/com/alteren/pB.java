package com.alteren;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import java.util.List;

/**
 * The app's view helpers that ViewUtils and ViewUtils2 inherit. (The Kotlin null checks that the
 * tree also calls on pB are kotlin.jvm.internal.Intrinsics at the call sites.)
 */
public class pB {
    /** dp in pixels on this device's screen. */
    public static int getDp(int dp) {
        return DimenUtils.dpToPx(dp);
    }

    /** The descendant of view with the given id, or null (ViewBindings.findChildViewById). */
    public static <T extends View> T findChildViewById(int id, View view) {
        return ViewBindings.findChildViewById(view, id);
    }

    /** The user's roles on one line. */
    public static String formatRoles(Context context, List<String> roles) {
        return ViewFinder.formatRoles(context, roles);
    }

    /** Loads the image at url into imageView. */
    public static void loadImage(ImageView imageView, String url) {
        DimenUtils.loadImage(imageView, url);
    }
}
