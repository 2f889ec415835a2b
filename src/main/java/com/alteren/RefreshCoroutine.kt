package com.alteren

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.Flow

/** The flow whose changes make the clients list load again: the search text. */
private val AddClientViewModel.refreshFlow: Flow<String>
    get() = searchQuery

/**
 * Does not return until refreshFlow completes or the calling coroutine is cancelled.
 */
suspend fun refreshCoroutine(viewModel: AddClientViewModel) {
    coroutineScope {
        viewModel.refreshFlow.collectLatest {

        }
    }
}
