package com.alteren

import android.app.Activity
import java.util.concurrent.Executor

/**
 * Reports an activity's window layout to the callbacks registered for it, on their executors,
 * until they are unregistered (androidx.window's WindowBackend, a library not served here).
 */
interface LayoutSource {
    fun register(activity: Activity, executor: Executor, callback: ActivityCallback)

    fun unregister(callback: ActivityCallback)
}
