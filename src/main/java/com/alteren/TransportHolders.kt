package com.alteren

import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.EventInternal

/** The stores of datatransport's uploader (private there): the event store and the drop log. */
class EventStoreGuard(@JvmField val store: Any?, @JvmField val dropLog: Any?)

/** The event store and work scheduler of datatransport's default scheduler (private there). */
class EventScheduler(@JvmField val eventStore: Any?, @JvmField val workScheduler: com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler)

/** One metadata row (name, value) of a stored event. */
class MetadataEntry(@JvmField val name: String, @JvmField val value: String)

/** Collects the columns of a stored event row, then builds the event (EventInternal). */
class EventRecordBuilder {
    @JvmField var metadata: MutableMap<String, String> = HashMap()
    @JvmField var transportName: String? = null
    @JvmField var eventMillis: Long = 0
    @JvmField var uptimeMillis: Long = 0
    @JvmField var payload: EncodedPayload? = null
    @JvmField var code: Int? = null
    @JvmField var productId: Int? = null
    @JvmField var pseudonymousId: String? = null
    @JvmField var experimentIdsClear: ByteArray? = null
    @JvmField var experimentIdsEncrypted: ByteArray? = null

    fun build(): EventInternal {
        val builder = EventInternal.builder()
            .setTransportName(transportName)
            .setEventMillis(eventMillis)
            .setUptimeMillis(uptimeMillis)
            .setEncodedPayload(payload)
            .setCode(code)
            .setProductId(productId)
            .setPseudonymousId(pseudonymousId)
            .setExperimentIdsClear(experimentIdsClear)
            .setExperimentIdsEncrypted(experimentIdsEncrypted)
        for ((name, value) in metadata) {
            builder.addMetadata(name, value)
        }
        return builder.build()
    }
}
