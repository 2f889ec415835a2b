package com.alteren

import android.view.View

/**
 * Reveals a view that was kept INVISIBLE until it was laid out (MultiTask kind 21, run when the
 * selection list has been laid out).
 */
object DelayedRunner {
    @JvmStatic
    fun schedule(target: View, delayMillis: Long) {
        target.postDelayed({ target.visibility = View.VISIBLE }, delayMillis)
    }
}
