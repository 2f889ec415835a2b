package com.alteren

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Does not return until refreshFlow completes or the calling coroutine is cancelled.
 */
suspend fun refreshCoroutine(viewModel: AddClientViewModel) {
    coroutineScope {
        viewModel.refreshFlow.collectLatest {

        }
    }
}
