package com.alteren

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped

// The client health metrics that datatransport's event store reports (its own classes are built
// through the library's builders): the dropped events per log source, the time window, the
// storage use and the app.

class DroppedEvent(@JvmField val eventsDroppedCount: Long, @JvmField val reason: LogEventDropped.Reason)

class SourceMetrics(@JvmField val logSource: String, @JvmField val logEventDropped: List<DroppedEvent>)

class TimeRange(@JvmField val startMs: Long, @JvmField val endMs: Long)

class StorageStats(@JvmField val currentCacheSizeBytes: Long, @JvmField val maxCacheSizeBytes: Long)

class GlobalStats(@JvmField val storageMetrics: StorageStats)

class ClientStats(
    @JvmField val window: TimeRange,
    @JvmField val logSourceMetrics: List<SourceMetrics>,
    @JvmField val globalMetrics: GlobalStats,
    @JvmField val appNamespace: String,
)

class MetricsBuilder {
    @JvmField var sourceMetrics: Any? = ArrayList<SourceMetrics>()
    @JvmField var timeWindow: Any? = null
    @JvmField var globalMetrics: Any? = null
    @JvmField var appPackage: Any? = null
}
