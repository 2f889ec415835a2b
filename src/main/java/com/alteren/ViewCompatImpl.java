package com.alteren;

import androidx.core.text.PrecomputedTextCompat;

/**
 * Tells CopyOnWriteSpannable whether its text is precomputed text, which must be copied before
 * its spans change (emoji2's precomputed-text detector, package-private there); ViewCompatImpl28
 * also knows the platform's PrecomputedText.
 */
public class ViewCompatImpl {
    public final int kind;

    public ViewCompatImpl(int kind) {
        this.kind = kind;
    }

    public boolean isEmptySequence(CharSequence text) {
        return text instanceof PrecomputedTextCompat;
    }
}
