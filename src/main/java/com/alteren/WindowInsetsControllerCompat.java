/*
 * Wraps a window insets controller implementation chosen by API level and keeps it in impl.
 */
package com.alteren;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerCompat {
    public final Object impl;

    /**
     * Wraps an existing platform controller directly in the API 30 implementation, with no window
     * attached.
     */
    public WindowInsetsControllerCompat(WindowInsetsController windowInsetsController) {
        this.impl = new InsetsControllerImpl30(windowInsetsController, new TaggedDelegate(windowInsetsController));
    }

    public WindowInsetsControllerCompat(Window window, View view) {
        TaggedDelegate windowInsetsController = new TaggedDelegate(view);
        // Picks the newest implementation the device supports: 30 and up, 26 to 29, 23 to 25, or
        // the base controller below that.
        final int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            InsetsControllerImpl30 impl30 = new InsetsControllerImpl30(window.getInsetsController(), windowInsetsController);
            // Only this path records the window on the API 30 implementation.
            impl30.window = window;
            this.impl = impl30;
        } else if (sdkInt >= 26) {
            this.impl = new InsetsControllerImpl26(window, windowInsetsController);
        } else {
            if (sdkInt >= 23) {
                LightStatusBarController lightController = new LightStatusBarController(window, windowInsetsController);
                this.impl = lightController;
                return;
            }
            StatusBarControllerBase baseController = new StatusBarControllerBase(window, windowInsetsController);
            this.impl = baseController;
        }
    }
}
