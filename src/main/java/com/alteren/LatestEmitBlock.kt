package com.alteren

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block that CancellingEmitter launches for one value: the transform of [value] into
 * [collector]. [completion] is the compiled lambda's continuation argument, always null here.
 */
class LatestEmitBlock(
    val context: LatestTransform,
    val collector: ValueCollector,
    val value: Any?,
    val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        context.transform(collector, value)
    }
}
