/*
 * Reads and changes bit 8192 of the decor view's system UI visibility through the window held by
 * the base class. L reports whether that bit is set. b0(true) clears one window flag, adds another
 * and passes 8192 to n0, while b0(false) passes it to o0.
 */
package com.alteren;

import android.view.Window;

public class LightStatusBarController extends StatusBarControllerBase {

    // 8192 is the light status bar flag of the system UI visibility
    @Override
    public final boolean L() {
        return (this.j.getDecorView().getSystemUiVisibility() & 8192) != 0;
    }

    @Override
    public final void b0(boolean enable) {
        if (enable) {
            Window window = this.j;
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            n0(8192);
        } else {
            o0(8192);
        }
    }

    public LightStatusBarController(Window window, TaggedDelegate tx) {
        super(window, tx);
    }
}
