/*
 * Creates a typeface from a base typeface with an exact numeric weight and an italic flag, using
 * the platform call.
 */
package com.alteren;

import android.graphics.Typeface;

public abstract class TypefaceCompat {
    public static Typeface createTypeface(Typeface typeface, int weight, boolean italic) {
        return Typeface.create(typeface, weight, italic);
    }
}
