package com.alteren

/**
 * An action posted for later (MultiTask kind 13).
 */
fun interface DelayedAction {
    fun run()

    companion object {
        @JvmStatic
        fun execute(action: DelayedAction) = action.run()
    }
}
