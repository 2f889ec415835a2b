/*
 * A static initialiser sets DEFAULT_FLAGS to 0, loads the Material animation utilities, and builds
 * a main-looper Handler backed by a MessageCallbackHandler(0) without keeping a reference to it.
 */
package com.alteren;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

public abstract class MainHandlerHolder {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        // Reading this field makes AnimationUtils initialise whenever this class does.
        android.animation.TimeInterpolator interpolator = com.google.android.material.animation.AnimationUtils.LINEAR_INTERPOLATOR;
        new Handler(Looper.getMainLooper(), new MessageCallbackHandler(0));
    }
}
