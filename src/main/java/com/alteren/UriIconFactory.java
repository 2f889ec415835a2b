/*
 * Creates an adaptive-bitmap Icon whose image is loaded from the given content Uri, by calling the
 * platform factory method directly.
 */
package com.alteren;

import android.graphics.drawable.Icon;
import android.net.Uri;

public abstract class UriIconFactory {
    public static Icon createAdaptiveBitmapIcon(Uri uri) {
        Icon createWithAdaptiveBitmapContentUri;
        createWithAdaptiveBitmapContentUri = Icon.createWithAdaptiveBitmapContentUri(uri);
        return createWithAdaptiveBitmapContentUri;
    }
}
