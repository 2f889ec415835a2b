package com.alteren

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector of [ServiceStartCoroutine] (kind 2, no target): the coroutine only waits for the
 * events flow to complete, so each event is taken and dropped.
 */
class ServiceStartAction(val kind: Int, val target: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
    }
}
