/*
 * Rewrites each value by kind before forwarding it to delegate: drops nulls, maps statuses to
 * codes, tests a number, or unwraps a Wrapper.
 */
package com.alteren

import kotlinx.coroutines.flow.FlowCollector
import kotlin.NoWhenBranchMatchedException

// Flow collector that maps each value according to kind before passing it on to delegate.
class ValueTransformer2(val delegate:FlowCollector<Any?>, val kind:Int) : FlowCollector<Any?> {
    override suspend fun emit(value:Any?) { when(kind){
// Nulls are swallowed and never reach delegate.
0 -> { if (value != null) delegate.emit(value) }
// "paid" maps to 1; any other string maps to 2.
1 -> { val x = value as String; delegate.emit(if (x == "paid") 1 else 2) }
// Emits true only when the number truncates to 2.
2 -> { val x = value as Number; delegate.emit(x.toInt() == 2) }
else -> { delegate.emit(when (val x=value as Wrapper) { is WrapperFailure -> throw x.error; is WrapperClosed -> throw x.error; is WrapperSuccess -> x.value; else -> throw when(x){ is WrapperUnknown -> IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"); else -> NoWhenBranchMatchedException() } }) }
    }}
}
