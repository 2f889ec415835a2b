package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

/**
 * A client subscription that ends soon, as listed on the dashboard.
 */
data class SubscriptionToExpire(
    @SerializedName("name") val name: String = "",
    @SerializedName("customerName") val customerName: String = "",
    @SerializedName("credits") val credits: Int = 0,
    @SerializedName("daysToEnd") val daysToEnd: Int = 0
)
