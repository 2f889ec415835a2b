@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.alteren

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.launch

/**
 * Cancels and waits for the job started by the previous value, then starts a new one
 * for [value] without dispatching.
 */
class CancellingEmitter(
    val holder: StateHolder2,
    val scope: CoroutineScope,
    val context: LatestTransform,
    val upstream: ValueCollector,
) : ValueCollector {
    /**
     * The previous job is cancelled and joined before the new launch, so two blocks never run
     * together. UNDISPATCHED runs the new block in the caller up to its first suspension.
     */
    override suspend fun collect(value: Any?) {
        val previousCollectJob = holder.value as Job?
        if (previousCollectJob != null) {
            previousCollectJob.cancel(ChildCancelledException())
            previousCollectJob.join()
        }
        holder.value = scope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = LatestEmitBlock(context, upstream, value, null),
        )
    }
}
