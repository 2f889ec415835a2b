/*
 * Callback given a view, its window insets and its initial relative padding; it returns the insets
 * to pass on.
 */
package com.alteren;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils.RelativePadding;

public interface InsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, RelativePadding initialPadding);
}
