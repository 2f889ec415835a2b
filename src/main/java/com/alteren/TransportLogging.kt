package com.alteren

import com.google.android.datatransport.runtime.logging.Logging

/** The datatransport log tags ("TRuntime." + name) and its debug logging (Logging). */
object TransportLogging {
    @JvmStatic
    fun getTag(name: String): String = "TRuntime.$name"

    @JvmStatic
    fun debug(name: String, message: String, arg: Any?) = Logging.d(name, message, arg)
}
