package com.alteren;

import android.content.Context;

/**
 * A text given either as a plain string or as a string resource with optional format arguments;
 * resolve() turns it into the text to show.
 */
public final class TextSource {
    public final String text;
    public final int resId;
    public final Object[] formatArgs;
    /** Text added after the resolved text (a server message after a fixed sentence). */
    public String appendedText;
    /** Whether the text is a secondary, less prominent one. */
    public boolean secondary;

    public TextSource(String text) {
        this(text, 0, null);
    }

    public TextSource(int resId, Object... formatArgs) {
        this(null, resId, formatArgs);
    }

    public TextSource(String text, int resId, Object[] formatArgs) {
        this.text = text;
        this.resId = resId;
        this.formatArgs = formatArgs;
    }

    /**
     * The plain text when there is one, else the resource formatted with its arguments; null when
     * neither is set or there is no context to read the resource from.
     */
    public String resolve(Context context) {
        if (appendedText != null) {
            String resolved = resolveText(context);
            return (resolved != null ? resolved : "") + appendedText;
        }
        return resolveText(context);
    }

    private String resolveText(Context context) {
        if (text != null) {
            return text;
        }
        if (resId == 0 || context == null) {
            return null;
        }
        if (formatArgs == null || formatArgs.length == 0) {
            return context.getString(resId);
        }
        return context.getString(resId, formatArgs);
    }

    @Override
    public String toString() {
        return "TextSource(text=" + text + ", resId=" + resId + ")";
    }
}
