package com.alteren;

import android.content.Context;
import android.content.ContextWrapper;

/** The base context of an activity, carrying the language chosen in the settings. */
public final class LocaleContextWrapper extends ContextWrapper {
    public LocaleContextWrapper(Context base) {
        super(base);
    }
}
