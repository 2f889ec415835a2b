package com.alteren;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Font loading of androidx.core (ResourcesCompat.getFont) under the names the views call it by.
 */
public final class FontLoader {
    /** A spare TypedValue per thread, as ResourcesCompat keeps for its lookups. */
    public static final ThreadLocal<TypedValue> TEMP_VALUE = new ThreadLocal<>();

    private FontLoader() {
    }

    /** ResourcesCompat.getFont: the font resource as a Typeface. */
    public static Typeface getFont(Context context, int fontRes) {
        return ResourcesCompat.getFont(context, fontRes);
    }

    /** Same as getFont. */
    public static Typeface load(Context context, int fontRes) {
        return ResourcesCompat.getFont(context, fontRes);
    }

    /** Same as getFont. */
    public static Typeface loadFont(Context context, int fontRes) {
        return ResourcesCompat.getFont(context, fontRes);
    }

    /**
     * ResourcesCompat.getFont with the TypedValue, style and callback given; the two flags of the
     * library's private loadFont (request from the layout inflater, cached only) are left to it.
     */
    public static Typeface loadFont(Context context, int fontRes, TypedValue value, int style,
            ResourcesCompat.FontCallback callback, boolean fromLayoutInflater, boolean cachedOnly) {
        return ResourcesCompat.getFont(context, fontRes, value, style, callback);
    }
}
