package com.alteren;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * The window insets controller from API 30, over the platform's WindowInsetsController
 * (androidx.core's private WindowInsetsControllerCompat.Impl30); window is set when it was made
 * for a window.
 */
public class InsetsControllerImpl30 {
    public final WindowInsetsController controller;
    public final TaggedDelegate keyboardController;
    public Window window;

    public InsetsControllerImpl30(WindowInsetsController controller, TaggedDelegate keyboardController) {
        this.controller = controller;
        this.keyboardController = keyboardController;
    }
}
