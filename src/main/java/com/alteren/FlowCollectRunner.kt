/*
 * Runs start and finish steps for a state holder on the main thread, then suspends until
 * cancelled. On cancellation or failure, it reports through ViewStateHolder and rethrows.
 */
package com.alteren

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.withContext

class FlowCollectRunner(
    private val state: LiveDataHolder,
) {
    suspend fun run(scope: CoroutineScope): Nothing {
        val observer = ScopeObserver(1, scope)
        withContext(Dispatchers.Main.immediate) {
            StateCollector(state, observer).start()
        }
        try {
            withContext(Dispatchers.Main.immediate) {
                StateCollector(state, observer).finish()
            }
            awaitCancellation()
        } catch (t: Throwable) {
            // NonCancellable lets this reporting finish even though the calling coroutine is
            // already being cancelled.
            withContext(Dispatchers.Main.immediate + NonCancellable) {
                ViewStateHolder(state).report(observer)
            }
            throw t
        }
    }
}
