/*
 * Debounces a flow by racing a one-second timeout against the next value from a rendezvous
 * producer inside select, so each new value restarts the wait and only a value left unreplaced for
 * that long reaches downstream. lastValue is the only state: null means nothing pending,
 * NULL_MARKER stands for a null to emit, and DONE_MARKER ends the loop once the source has closed
 * and any pending value has been flushed.
 */
package com.alteren

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

/**
 * Forwards the latest value of [label] downstream once no newer value
 * has arrived for one second.
 */
internal fun debounceCollector(
  kind: SwitchLambda,
  label: Flow<Any?>
): suspend CoroutineScope.(FlowCollector<Any?>) -> Unit = { downstream ->
  // Values arrive through a rendezvous channel; null values are boxed in a marker
  val values = produce<Any>(capacity = 0) {
    label.collect { value -> send(value ?: NULL_MARKER) }
  }
  var lastValue: Any? = null
  while (lastValue !== DONE_MARKER) {
    var timeoutMillis = 0L
    if (lastValue != null) {
      timeoutMillis = 1000L
      require(timeoutMillis >= 0L) { "Debounce timeout should not be negative" }
      if (timeoutMillis == 0L) {
        downstream.emit(if (lastValue === NULL_MARKER) null else lastValue)
        lastValue = null
      }
    }
    select<Unit> {
      if (lastValue != null) {
        onTimeout(timeoutMillis) {
          downstream.emit(if (lastValue === NULL_MARKER) null else lastValue)
          lastValue = null
        }
      }
      values.onReceiveCatching { result ->
        val received = result.getOrNull()
        if (received != null) {
          lastValue = received
        } else {
          // A failed source rethrows its cause; a normal close falls through to emit the pending
          // value, so the last item is not lost when the flow ends.
          result.exceptionOrNull()?.let { throw it }
          if (lastValue != null) {
            downstream.emit(if (lastValue === NULL_MARKER) null else lastValue)
          }
          lastValue = DONE_MARKER
        }
      }
    }
  }
}
