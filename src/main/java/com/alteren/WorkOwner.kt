package com.alteren

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * The owner of a FlowLauncher (named FormFields in the copied code, a name the app's form helper
 * now has): the context its work runs in, and that work.
 */
interface WorkOwner {
    val workContext: CoroutineContext

    suspend fun work(scope: CoroutineScope)
}
