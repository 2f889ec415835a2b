package com.alteren

import androidx.core.util.Consumer
import kotlinx.coroutines.channels.Channel

/**
 * Takes an activity's layout updates from a LayoutSource into the channel of an
 * ActivityEventCollector (kind 2), which drops the oldest when it is full.
 */
class ActivityCallback(val kind: Int, private val channel: Channel<LayoutInfo>) : Consumer<LayoutInfo> {
    override fun accept(value: LayoutInfo) {
        channel.trySend(value)
    }
}
