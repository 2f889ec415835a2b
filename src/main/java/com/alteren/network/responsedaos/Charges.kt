/*
 * Gson model of a paged list of charges whose items stay untyped.
 */
package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

data class Charges(
    @SerializedName("data")
    val `data`: List<Any>,
    @SerializedName("has_more")
    val hasMore: Boolean,
    @SerializedName("object")
    val objectX: String,
    @SerializedName("total_count")
    val totalCount: Int,
    @SerializedName("url")
    val url: String
)
