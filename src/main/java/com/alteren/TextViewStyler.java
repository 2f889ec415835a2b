package com.alteren;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Styles a text view as a dialog title.
 */
public final class TextViewStyler {
    private TextViewStyler() {
    }

    public static void apply(TextView textView) {
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
    }
}
