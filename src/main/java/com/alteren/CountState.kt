package com.alteren

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One text of DropInViewModel's combined price flow, formatted by FormattedValueEmitter:
 * selector 0 the first value, 1 the second.
 */
class CountState(
    private val combined: Flow<Pair<Number, Number>>,
    private val viewModel: DropInViewModel,
    private val selector: Int
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        combined.collect(FormattedValueEmitter(collector, viewModel, selector))
    }
}
