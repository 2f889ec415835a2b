package com.alteren

import io.reactivex.functions.Consumer

/** RxJava's global error handler (kind 3): hands each error that no subscriber took to [handler]. */
class ItemClickListener(@JvmField val kind: Int, private val handler: (Throwable) -> Unit) : Consumer<Throwable> {
    override fun accept(error: Throwable) = handler(error)
}
