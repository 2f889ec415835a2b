package com.alteren;

import android.text.PrecomputedText;

/** ViewCompatImpl from SDK 28, where the platform's PrecomputedText exists too. */
public class ViewCompatImpl28 extends ViewCompatImpl {
    public ViewCompatImpl28(int kind) {
        super(kind);
    }

    @Override
    public boolean isEmptySequence(CharSequence text) {
        return text instanceof PrecomputedText || super.isEmptySequence(text);
    }
}
