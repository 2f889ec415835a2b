/*
 * Gson fills these read-only String properties from a JSON object's matching keys.
 */
package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

/**
 * Gson's string reading also accepts JSON numbers, so numeric discount or vatAmount values arrive
 * as text.
 */
data class Metadata(
    @field:SerializedName("classEventId")
    val classEventId: String,
    @field:SerializedName("customerId")
    val customerId: String,
    @field:SerializedName("discount")
    val discount: String,
    @field:SerializedName("friends")
    val friends: String,
    @field:SerializedName("profileId")
    val profileId: String,
    @field:SerializedName("type")
    val type: String,
    @field:SerializedName("vatAmount")
    val vatAmount: String
)
