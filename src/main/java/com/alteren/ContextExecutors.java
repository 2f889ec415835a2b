/*
 * Returns the context's main-thread Executor, a platform method from API level 28.
 */
package com.alteren;

import android.content.Context;

import java.util.concurrent.Executor;

public abstract class ContextExecutors {
    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
