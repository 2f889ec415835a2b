package com.alteren

/**
 * What the drop-in screen is told to do (CaseDispatcher kind 7): redraw with new data, confirm a
 * drop-in for an event, or report that the drop-in was added.
 */
sealed interface DropInEvent

class DialogEvent2(@JvmField val data: Any?) : DropInEvent

class DialogEventWithId(@JvmField val id: Int, @JvmField val items: ArrayList<Any?>) : DropInEvent

enum class DropInEvents : DropInEvent {
    ADDED
}
