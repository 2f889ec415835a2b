/*
 * Collects activity events from the owner's tracker as a flow into a TrackerCollector, written as
 * an explicit state machine. invoke makes a fresh instance for each call and runs invokeSuspend on
 * it. On label 0, invokeSuspend starts collection. On label 1, after a resume, it only checks the
 * result.
 */
package com.alteren

import android.app.Activity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend block that builds a flow from [owner]'s tracker for [activity] and collects it.
 */
class ActivityLaunchLambda(
    val owner: ActivityInfoSource,
    val activity: Activity,
    completion: Continuation<Any?>?,
) : SuspendBlock(
    2,
    completion,
), BinaryFunction {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> =
        ActivityLaunchLambda(
            owner,
            activity,
            completion as Continuation<Any?>,
        )

    override fun invoke(scope: Any?, completion: Any?): Any? = (create(scope as TaskScope, completion as Continuation<*>) as ActivityLaunchLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                // Only labels 0 and 1 exist, so any other label means the step was resumed in a
                // state it never set.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            CoroutineSupport.throwOnFailure(result)
        } else {
            CoroutineSupport.throwOnFailure(result)
            val flow = FlowUtils.adapt(
                FlowStep(4, kotlinx.coroutines.flow.flow { ActivityEventCollector(owner.tracker, activity).collect(this) }, owner),
            )
            val collector = TrackerCollector(2, owner)
            // The label is set to 1 before collecting, so that a resume after suspension lands in
            // the state-1 branch instead of starting a second collection.
            label = 1
            if ((flow::collect as Function2<FlowCollector<FoldingFeature>, Continuation<Unit>, Any?>)(
                    collector,
                    this,
                ) == coroutineSuspended
            ) {
                return coroutineSuspended
            }
        }
        return Unit
    }
}
