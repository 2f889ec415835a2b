package com.alteren

import android.util.Log

/**
 * One destination of the app's log lines. The tag set through [explicitTag] applies to the
 * lines of the current thread.
 */
abstract class LogTree {
    @JvmField
    val explicitTag = ThreadLocal<String>()

    fun debug(message: String, vararg args: Any?) = prepare(Log.DEBUG, message, args)

    fun info(message: String, vararg args: Any?) = prepare(Log.INFO, message, args)

    fun log(message: String, vararg args: Any?) = prepare(Log.DEBUG, message, args)

    private fun prepare(priority: Int, message: String, args: Array<out Any?>) {
        val text = if (args.isEmpty()) message else message.format(*args)
        log(priority, explicitTag.get(), text)
    }

    abstract fun log(priority: Int, tag: String?, message: String)
}
