/*
 * Combines several flows into one. Each source runs in its own coroutine and sends indexed values
 * into a shared channel. The loop keeps the latest value of each source and calls transform once
 * every source has produced at least one value. The channel closes when the last source finishes,
 * which ends the loop.
 */
package com.alteren

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CombinedFlowCollector(
    private val flows: Array<Flow<Any?>>,
    private val transform: suspend (FlowCollector<Any?>, Array<Any?>) -> Unit,
    private val collector: FlowCollector<Any?>,
) {
    suspend fun collect() {
        val n = flows.size
        if (n == 0) return

        val latest = arrayOfNulls<Any?>(n)
        // Every slot is marked as not yet seen, so a real null value still counts as a first
        // emission.
        java.util.Arrays.fill(latest, UninitializedValue)

        val channel = Channel<IndexedValue<Any?>>(capacity = n)
        val openFlows = AtomicInteger(n)
        // Counts the sources with no value yet; transform is held back until this reaches zero.
        var remaining = n
        val seq: ByteArray = ByteArray(n)
        // counter tags each round, and seq records the last round in which each source was read.
        var counter: Byte = 0

        coroutineScope {
            for (i in 0 until n) {
                launch {
                    try {
                        flows[i].collect { value ->
                            channel.send(IndexedValue(i, value))
                        }
                    } finally {
                        // The last finished source closes the channel so the loop below ends.
                        if (openFlows.decrementAndGet() == 0) {
                            channel.close()
                        }
                    }
                }
            }

            while (true) {
                counter++
                var element = channel.receiveCatching().getOrNull() ?: break
                // Drain already buffered updates, but at most one per source in each round.
                while (true) {
                    val idx = element.index
                    val prev = latest[idx]
                    latest[idx] = element.value
                    if (prev === UninitializedValue) {
                        remaining--
                    }
                    // A second value from the same source ends the round. That newer value has
                    // already replaced the older one in latest, so transform runs once with it.
                    if (seq[idx] == counter) break
                    seq[idx] = counter
                    element = channel.tryReceive().getOrNull() ?: break
                }
                // With three sources, rounds that arrive before the third source's first value
                // only fill latest and never call transform.
                if (remaining == 0) {
                    transform(collector, latest)
                }
            }
        }
    }
}
