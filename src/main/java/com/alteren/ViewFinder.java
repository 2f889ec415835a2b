package com.alteren;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

/** Text helpers of the drawer header. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The user's roles on one line, separated by commas; none gives an empty text. */
    public static String formatRoles(Context context, List<String> roles) {
        return roles != null ? TextUtils.join(", ", roles) : "";
    }
}
