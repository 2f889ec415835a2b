package com.alteren;

import android.view.View;
import android.view.Window;

/**
 * The window insets controller below API 23 and the base of LightStatusBarController
 * (androidx.core's private WindowInsetsControllerCompat.Impl20). j is the window; n0 and o0 set
 * and clear a system UI visibility flag on its decor view; L and b0 read and set a light status
 * bar, which this level has not.
 */
public class StatusBarControllerBase {
    public final Window j;
    public final TaggedDelegate keyboardController;

    public StatusBarControllerBase(Window window, TaggedDelegate keyboardController) {
        this.j = window;
        this.keyboardController = keyboardController;
    }

    public boolean L() {
        return false;
    }

    public void b0(boolean light) {
    }

    public final void n0(int flag) {
        View decorView = this.j.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flag);
    }

    public final void o0(int flag) {
        View decorView = this.j.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flag);
    }
}
