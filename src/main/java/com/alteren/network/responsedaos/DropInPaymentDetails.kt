package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

/**
 * Result of completing a drop-in online payment: the reservation it paid.
 */
data class DropInPaymentDetails(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("reservation") val reservation: DropinReservation? = null
)
