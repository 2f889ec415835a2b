package com.alteren

/**
 * The flow that transformLatest makes (kotlinx's ChannelFlowTransformLatest): [transform] runs
 * for each new value into the collector, once the run for the value before has been cancelled
 * (CancellingEmitter).
 */
class LatestTransform(val transform: suspend ValueCollector.(Any?) -> Unit)
