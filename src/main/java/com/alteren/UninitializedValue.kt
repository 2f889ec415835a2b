package com.alteren

/**
 * Fills the slots of [CombinedFlowCollector] whose flow has not emitted yet; stands for
 * kotlinx.coroutines' internal UNINITIALIZED symbol, which only its identity matters for.
 */
internal object UninitializedValue
