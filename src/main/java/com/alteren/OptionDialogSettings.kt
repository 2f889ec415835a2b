package com.alteren

/**
 * How an option dialog reports a choice: the callback that gets the chosen value, and whether the
 * dialog closes on a choice.
 */
class OptionDialogSettings(
    @JvmField val callback: Callback? = null,
    @JvmField val dismissOnSelect: Boolean = true,
) {
    fun interface Callback {
        fun onValueSelected(value: Int)
    }
}
