package com.alteren

import android.view.View
import androidx.core.view.doOnLayout

/**
 * Runs a task once a view has been laid out (right away when it already is), through androidx
 * core's doOnLayout.
 */
object LayoutCallbacks {
    @JvmStatic
    fun onLaidOut(view: View, task: Runnable) {
        view.doOnLayout { task.run() }
    }
}

/** Same as [LayoutCallbacks.onLaidOut] for this view. */
fun View.runWhenLaidOut(task: Runnable) = LayoutCallbacks.onLaidOut(this, task)
