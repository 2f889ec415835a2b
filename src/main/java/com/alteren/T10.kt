package com.alteren

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The short name the retail form uses for a state it edits and observes: a kotlinx
 * MutableStateFlow (value, collect) with `g()` for reading the value from Java.
 */
class T10<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {

    /** The current value. */
    fun g(): T = value
}
