/*
 * Runs FormFieldsWork for the owner, with a null second argument, inside the owner's workContext
 * using withContext.
 */
package com.alteren

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class FlowLauncher(
    private val owner: WorkOwner,

    ) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        withContext(owner.workContext, FormFieldsWork(owner, null))
    }

}
