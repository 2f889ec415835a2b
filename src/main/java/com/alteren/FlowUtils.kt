package com.alteren

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** kotlinx's flow operator that ActivityLaunchLambda calls through the FlowKt facade. */
object FlowUtils {
    /** The flow without values equal to the one before them (kotlinx's distinctUntilChanged). */
    fun <T> adapt(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
