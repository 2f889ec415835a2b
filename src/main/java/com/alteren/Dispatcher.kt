package com.alteren

/** Kind 4: logs an error that reached RxJava's global error handler instead of crashing. */
class Dispatcher(@JvmField val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        AppLog.forest.info("Undeliverable error: %s", error)
    }
}
