/*
 * Wraps a Spannable so that reads go straight to it, while span changes may first swap in a
 * private SpannableString copy and leave the original object untouched. setSpan and removeSpan
 * call ensureWritable, which decides once per wrapper whether to copy, using a helper chosen by
 * SDK level.
 */
package com.alteren;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;

import java.util.stream.IntStream;

public final class CopyOnWriteSpannable implements Spannable {
    /**
     * Becomes true after the first write attempt whether or not a copy was made, so the copy
     * decision is never repeated.
     */
    public boolean copied;
    public Spannable text;

    public CopyOnWriteSpannable(Spannable text) {
        copied = false;
        this.text = text;
    }

    // Copies the wrapped text once before the first modification when the checker requires it
    public final void ensureWritable() {
        Spannable spannable = text;
        // Below API 28 one helper class is used, and from 28 on another; both get the same
        // argument, and only their result decides whether to copy.
        if (!copied && (Build.VERSION.SDK_INT < 28 ? new ViewCompatImpl(5) : new ViewCompatImpl28(5)).isEmptySequence(spannable)) {
            // The copy takes the current characters and spans, so later span edits go to it and
            // not to the object passed to the constructor.
            text = new SpannableString(spannable);
        }
        copied = true;
    }

    @Override // android.text.CharSequence
    public final char charAt(int i) {
        return text.charAt(i);
    }

    @Override // android.text.CharSequence
    public final IntStream chars() {
        return text.chars();
    }

    @Override // android.text.CharSequence
    public final IntStream codePoints() {
        return text.codePoints();
    }

    @Override // android.text.Spanned
    public final int getSpanEnd(Object obj) {
        return text.getSpanEnd(obj);
    }

    @Override // android.text.Spanned
    public final int getSpanFlags(Object obj) {
        return text.getSpanFlags(obj);
    }

    @Override // android.text.Spanned
    public final int getSpanStart(Object obj) {
        return text.getSpanStart(obj);
    }

    @Override // android.text.Spanned
    public final <T> T[] getSpans(int i, int i2, Class<T> cls) {
        return (T[]) ((Object[]) text.getSpans(i, i2, cls));
    }

    @Override // android.text.Spanned
    public final int nextSpanTransition(int i, int i2, Class cls) {
        return text.nextSpanTransition(i, i2, cls);
    }

    @Override // android.text.Spannable
    public final void removeSpan(Object obj) {
        // Must run before the edit so that the edit lands on the copy if one is made; removeSpan
        // follows the same order.
        ensureWritable();
        text.removeSpan(obj);
    }

    @Override // android.text.Spannable
    public final void setSpan(Object obj, int i, int i2, int i3) {
        ensureWritable();
        text.setSpan(obj, i, i2, i3);
    }

    @Override // android.text.CharSequence
    public final int length() {
        return text.length();
    }

    @Override // android.text.CharSequence
    public final CharSequence subSequence(int i, int i2) {
        return text.subSequence(i, i2);
    }

    @Override // android.text.CharSequence, java.lang.Object
    public final String toString() {
        return text.toString();
    }

    /**
     * Return the same streams as chars() and codePoints().
     */
    public final IntStream desugaredChars() {
        return text.chars();
    }

    public final IntStream desugaredCodePoints() {
        return text.codePoints();
    }

    /**
     * Leaves text null, so text must be assigned before any other method is called.
     */
    public CopyOnWriteSpannable() {
    }
}
