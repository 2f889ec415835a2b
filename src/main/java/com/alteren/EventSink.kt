package com.alteren

import com.google.android.datatransport.runtime.EventInternal

/** Receives the telemetry events (datatransport events) that are handed on to it. */
fun interface EventSink {
    fun onEvent(event: EventInternal)
}
