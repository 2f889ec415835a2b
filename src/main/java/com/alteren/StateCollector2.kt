/*
 * Handles each channel outcome: a non-failed outcome is stored in stateHolder. A failed outcome
 * rethrows the throwable of a ClosedOutcome; otherwise it passes the last stored value to
 * collector, with NULL_MARKER as null, and stores DONE_MARKER.
 */
package com.alteren

class StateCollector2(
    private val stateHolder: StateHolder2,
    private val collector: ValueCollector
) : suspend (ChannelOutcome) -> Unit {


    override suspend fun invoke(outcome: ChannelOutcome) {
        val state = outcome.holder
        val failed = state is FailedOutcome
        if (!failed) {
            stateHolder.value = state
        }
        if (failed) {
            val exception = (state as? ClosedOutcome)?.throwable
            if (exception != null) {
                throw exception
            }
            val previousState = stateHolder.value
            if (previousState != null) {
                // Nothing is collected when no value was ever stored.
                collector.collect(if (previousState !== NULL_MARKER) previousState else null)
            }
            stateHolder.value = DONE_MARKER
        }
    }
}
