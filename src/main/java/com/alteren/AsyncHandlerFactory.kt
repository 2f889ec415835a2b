/*
 * Creates Android Handlers that post asynchronous messages on a given Looper, choosing a
 * reflective path by API level. When the companion initialises, it builds one for the main looper
 * and wraps it as a coroutine dispatcher, discarding the result and any exception.
 */
package com.alteren

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

abstract class AsyncHandlerFactory {
    companion object {
        @Volatile private var choreographer: Choreographer? = null

        init {
            // Tries to wrap an asynchronous main-thread handler; failures are ignored.
            runCatching {
                createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
            }.getOrNull()
        }

        fun createHandler(looper: Looper): Handler =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From API 28 the static createAsync method is looked up and invoked with a null
                // receiver; any reflection failure here propagates to the caller.
                Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                try {
                    // Below API 28 the hidden (Looper, Callback, boolean) constructor is used with
                    // async set to true; only a missing constructor falls back to a plain Handler.
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    ).newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    Handler(looper)
                }
            }
    }
}
