/*
 * Loads a screen by collecting into the target, using one of three paths chosen by mode. It
 * collects immediately, collects after waiting for a subscriber count check, or collects each time
 * a command-driven flow yields event 0.
 */
package com.alteren

class ScreenLoadCoroutine(private val mode:ScreenMode,private val collector:StateCollector,private val target:T10<Any?>,val action:ActionEvent)
{
  suspend fun load()
  {
    if (mode==ModeConstants.immediate)
    {
      collector.collectInto(target)
    }
    else
    if (mode==ModeConstants.deferred)
    {
      // wait for the subscriber count check before collecting
      target.f().let { FlowOps.firstMatch(it,SubscriberCountCheck(2, null)) }
      collector.collectInto(target)
    }
    else
    {
      // For other modes, the target's flow is wrapped, passed through FlowOps.distinct twice, and
      // only the newest event is acted on. Ordinal 2 passes the action to target.h unless the
      // action is ArrayIterators.noValue, in which case it throws.
      target.f().let { ev ->
        LatestTransformFlow(StartedCommand(mode, null),ev,ContextDefaults.empty,-2, OverflowPolicy.SUSPEND).let { AnimationHolder(1,it, CommandCheck(2, null)) }

      }.let { FlowOps.distinct(FlowOps.distinct(it))}.let {  FlowOps.collectNewest(it) { x: EventType ->
        // 0: start collecting, 2: reset to the initial value, anything else is ignored
        when (x.ordinal)
        {
          0 -> collector.collectInto(target)
          2 -> if (action==ArrayIterators.noValue) { throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported") }else{ target.h(action) }
        }
        }          }
    }
  }
}
