/*
 * Declares three state methods with the same signatures as Android Drawable's.
 */
package com.alteren;

public interface StatefulDrawable {
    int[] getState();

    boolean onStateChange(int[] state);

    void jumpToCurrentState();
}
