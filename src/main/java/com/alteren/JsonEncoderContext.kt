package com.alteren

import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ValueEncoder
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import java.io.Writer

/**
 * Writes objects as JSON to [jsonWriter] with the given encoders, through the public
 * JsonDataEncoderBuilder of firebase-encoders-json (its own encoder context is package-private).
 */
class JsonEncoderContext(
    @JvmField val jsonWriter: Writer,
    objectEncoders: Map<Class<*>, ObjectEncoder<*>>,
    valueEncoders: Map<Class<*>, ValueEncoder<*>>,
    fallbackEncoder: ObjectEncoder<Any>,
    ignoreNullValues: Boolean,
) {
    private val encoder = JsonDataEncoderBuilder().apply {
        @Suppress("UNCHECKED_CAST")
        for ((type, objectEncoder) in objectEncoders) registerEncoder(type as Class<Any>, objectEncoder as ObjectEncoder<Any>)
        @Suppress("UNCHECKED_CAST")
        for ((type, valueEncoder) in valueEncoders) registerEncoder(type as Class<Any>, valueEncoder as ValueEncoder<Any>)
        registerFallbackEncoder(fallbackEncoder)
        ignoreNullValues(ignoreNullValues)
    }.build()

    fun add(o: Any?): JsonEncoderContext {
        encoder.encode(o ?: return this, jsonWriter)
        return this
    }

    /** The encoder closes each value it writes, so nothing is left open here. */
    fun finish() {
    }

    fun close() = finish()
}
