package com.alteren

import java.net.URL

/**
 * The outcome of one upload request of the datatransport CCT backend (the library's own holder
 * is package-private): the HTTP status, the redirect target, and the wait before the next request.
 */
class ResponseData(
    @JvmField val code: Int,
    @JvmField val redirectUrl: URL?,
    @JvmField val nextRequestMillis: Long,
)
