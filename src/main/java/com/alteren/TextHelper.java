package com.alteren;

import android.graphics.Typeface;

/**
 * The font state of a text view that FontLoadCallback fills in once a font has loaded (in
 * AppCompat, AppCompatTextHelper, whose fields are private): whether the loaded font is still
 * wanted, the typeface, and the style to apply it with.
 */
public class TextHelper {
    public boolean applyAsyncFont;
    public Typeface fontTypeface;
    public int fontStyle;
}
