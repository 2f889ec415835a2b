package com.alteren

import android.util.Log

/** Writes the log lines to logcat, under the explicit tag or else the class name. */
class DebugLogTree : LogTree() {
    override fun log(priority: Int, tag: String?, message: String) {
        Log.println(priority, tag ?: DebugLogTree::class.java.simpleName, message)
    }
}
