package com.alteren

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * A stream of commands (events) for the screens: emit posts a value, observers of event get it on
 * the main thread.
 */
open class Command<V>(@JvmField val kind: Int = 0) {
    private val mutableEvent = MutableLiveData<V>()

    val event: LiveData<V> get() = mutableEvent

    val liveData: LiveData<V> get() = mutableEvent

    open fun emit(value: V) {
        Handler(Looper.getMainLooper()).post { mutableEvent.value = value }
    }
}
