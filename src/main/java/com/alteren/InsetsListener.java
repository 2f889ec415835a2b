package com.alteren;

import android.view.View;

/**
 * Window insets callback that receives an InitialPadding with the view and returns a
 * WindowInsetsCompat.
 */
public interface InsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, InitialPadding initialPadding);
}
