/*
 * Holds the customerId and gateway strings from the data object of the reply.
 */
package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

class StripeClientKeyForAppointmentDao(
    @SerializedName("data")
    val data: Data
) : BaseDao() {
    data class Data(
        @SerializedName("customerId")
        val customerId: String,
        @SerializedName("gateway")
        val gateway: String
    )
}
