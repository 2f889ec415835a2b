package com.alteren

/**
 * What an upload of the datatransport CCT backend needs from the backend (a package-private
 * library class): the read timeout and the holder of its JSON encoder configuration.
 */
class CctBackend(
    @JvmField val readTimeout: Int,
    @JvmField val dataEncoder: kotlin.Lazy<JsonEncoderConfig>,
)
