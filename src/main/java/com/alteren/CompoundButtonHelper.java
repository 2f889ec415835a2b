/*
 * Static helper that returns the compound button's drawable, which may be null when none is set.
 */
package com.alteren;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class CompoundButtonHelper {

    @Nullable
    public static Drawable getButtonDrawable(@NonNull CompoundButton compoundButton) {
        return compoundButton.getButtonDrawable();
    }
}
