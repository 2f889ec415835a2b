package com.alteren

/**
 * A row view that reports a click on it with its row's data (ClickDispatcher kinds 11 and 12).
 */
interface ListenerView {
    val listener: ((Any?) -> Any?)?
}
