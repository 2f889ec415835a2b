package com.alteren;

import android.view.Window;

/**
 * The window insets controller of API 26 to 29 (androidx.core's private
 * WindowInsetsControllerCompat.Impl26); what WindowInsetsControllerCompat uses of it is what
 * LightStatusBarController does.
 */
public class InsetsControllerImpl26 extends LightStatusBarController {
    public InsetsControllerImpl26(Window window, TaggedDelegate keyboardController) {
        super(window, keyboardController);
    }
}
