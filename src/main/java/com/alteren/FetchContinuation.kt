package com.alteren

import kotlinx.coroutines.coroutineScope

internal suspend fun fetch(
    debounce: DebounceCollector,
    value: ViewState,
) {
    // coroutineScope waits for every child started in it, so fetch returns only after any
    // coroutine that debounceValue launches in this scope has finished.
    coroutineScope {
        debounce.debounceValue(this, value)
    }
}
