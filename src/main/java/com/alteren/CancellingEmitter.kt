@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.alteren

import kotlinx.coroutines.flow.internal.ChildCancelledException

/**
 * Cancels and waits for the job started by the previous value, then starts a new one
 * for [value] without dispatching.
 */
class CancellingEmitter(
    val holder: StateHolder2,
    val scope: TaskScope,
    val context: LatestTransform,
    val upstream: ValueCollector,
) : ValueCollector {
    /**
     * The previous job is cancelled and joined before the new launch, so two blocks never run
     * together. UNDISPATCHED runs the new block in the caller up to its first suspension.
     */
    override suspend fun emit(value: Any?) {
        val previousCollectJob = holder.value as CollectJob?
        if (previousCollectJob != null) {
            previousCollectJob.cancel(ChildCancelledException())
            previousCollectJob.join()
        }
        holder.value = CoroutineSupport.launch(
            scope,
            null,
            CoroutineStartMode.UNDISPATCHED,
            LatestEmitBlock(context, upstream, value, null),
            1,
        )
    }
}
