package com.alteren

/**
 * Owner of a selection shown in a sheet (MultiTask kind 10): its items, the sheet showing them,
 * and a refresh of the screen.
 */
interface SelectionController {
    val items: MutableList<*>?
    val sheet: Sheet?

    fun refresh()

    interface Sheet {
        fun close(animate: Boolean)
    }
}
