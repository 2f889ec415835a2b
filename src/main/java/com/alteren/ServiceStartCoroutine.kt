/*
 * Collects the owner's events with a ServiceStartAction and suspends until that flow completes.
 */
package com.alteren

class ServiceStartCoroutine(
    private val owner: ServiceHolder,
) {
    suspend fun run() {
        val intent = owner.events
        intent.collect(ServiceStartAction(2, null))
    }
}
