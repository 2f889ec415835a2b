package com.alteren.network.responsedaos

import com.alteren.ListItem
import com.google.gson.annotations.SerializedName

/**
 * A client's subscriptions (memberships).
 */
data class ClientSubscriptionsDao(
    @SerializedName("data") val `data`: List<ClientSubscription>
) : BaseDao() {

    data class ClientSubscription(
        @SerializedName("id") val id: Int = 0,
        /**
         * The subscription's name.
         */
        @SerializedName("subscription") val subscription: String? = null,
        @SerializedName("start") val start: String? = null,
        @SerializedName("end") val end: String? = null,
        @SerializedName("daysLeft") val daysLeft: Int = 0,
        /**
         * "active", "freezed" or "suspended".
         */
        @SerializedName("status") val status: String? = null,
        /**
         * Sessions left; null for an unlimited subscription.
         */
        @SerializedName("sessions") val sessions: Int? = null,
        @SerializedName("dailyLimit") val dailyLimit: Int = 0,
        @SerializedName("weekLimit") val weekLimit: Int? = null
    ) : ListItem {
        /** One row layout for every subscription. */
        override fun getViewType(): Int = 0
    }
}
