package com.alteren;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import java.util.List;

/** The view lookup of the screens' bindings, and text helpers of the drawer header. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The view binding lookup (androidx ViewBindings.findChildViewById) with the id first. */
    public static <T extends View> T findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** The same lookup under its other name. */
    public static <T extends View> T find(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** The same lookup under a third name (NewAppointmentFragment). */
    public static <T extends View> T findChild(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** The same lookup under the name TitledHorizontalRecyclerView uses. */
    public static View findView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** The same lookup under the name ClientSubscriptionView uses; null when the view is missing. */
    public static View findRequiredView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** The same lookup for Kotlin callers that cast the result (DashboardCardView). */
    public static View findChildById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** The user's roles on one line, separated by commas; none gives an empty text. */
    public static String formatRoles(Context context, List<String> roles) {
        return roles != null ? TextUtils.join(", ", roles) : "";
    }
}
