package com.alteren

import android.os.Handler
import android.os.Looper

/**
 * Posts a task to the main thread after a delay (MultiTask kind 21).
 */
object DelayedRunner {
    @JvmStatic
    fun schedule(target: Runnable, delayMillis: Long) {
        Handler(Looper.getMainLooper()).postDelayed(target, delayMillis)
    }
}
