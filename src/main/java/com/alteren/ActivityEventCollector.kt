/*
 * Turns a callback-based layout source into a flow. collect registers a callback that fills a
 * bounded channel, emits each item it takes from the channel to the given collector, and
 * unregisters the callback when the loop ends.
 */
package com.alteren

import android.app.Activity
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

class ActivityEventCollector(
    private val host: EventHost,
    private val activity: Activity,
) {
    suspend fun collect(flow: FlowCollector<LayoutInfo>) {
        // Keeps only the latest updates when the collector falls behind.
        val channel = Channel<LayoutInfo>(
            capacity = 10,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

        val callback = ActivityCallback(2, channel)
        host.source.register(activity, ListenerExecutor(), callback)

        try {
            for (item in channel) {
                flow.emit(item)
            }
        } finally {
            // This is in finally, so it runs on cancellation or when emit throws, and the source
            // keeps no callback after collect returns.
            host.source.unregister(callback)
        }
    }
}
