/*
 * Receives the result of an asynchronous font load and hands the typeface to a TextHelper and, if
 * it still exists, its TextView. The view is held weakly, so a collected view just skips the
 * update; failures are ignored.
 */
package com.alteren;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import java.lang.ref.WeakReference;

public final class FontLoadCallback extends ResourcesCompat.FontCallback {
    public final TextHelper holder;
    public final int weight;
    public final int style;
    public final WeakReference viewRef;

    public FontLoadCallback(TextHelper holder, int weight, int style, WeakReference viewRef) {
        this.holder = holder;
        this.weight = weight;
        this.style = style;
        this.viewRef = viewRef;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        // On API 28 and up, a weight other than -1 rebuilds the typeface at that weight, italic
        // when style has the Typeface.ITALIC bit (2) set.
        if (Build.VERSION.SDK_INT >= 28) {
            int i = this.weight;
            if (i != -1) {
                typeface = Typeface.create(typeface, i, (this.style & 2) != 0);
            }
        }
        TextHelper helper = this.holder;
        // Nothing is stored or applied unless the helper's applyAsyncFont flag is set.
        if (helper.applyAsyncFont) {
            helper.fontTypeface = typeface;
            TextView textView = (TextView) this.viewRef.get();
            if (textView != null) {
                // An attached view gets the typeface through a posted runnable; a detached one is
                // set immediately, both with the helper's fontStyle.
                if (textView.isAttachedToWindow()) {
                    textView.post(new ApplyTypefaceRunnable(textView, typeface, helper.fontStyle));
                } else {
                    textView.setTypeface(typeface, helper.fontStyle);
                }
            }
        }
    }
}
