package com.alteren

import kotlinx.coroutines.CoroutineScope

/**
 * The work of a FlowLauncher's owner as a block, which FlowLauncher runs in the owner's context.
 * [completion] is the compiled lambda's continuation argument, always null here.
 */
class FormFieldsWork(private val owner: WorkOwner, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.work(scope)
    }
}
