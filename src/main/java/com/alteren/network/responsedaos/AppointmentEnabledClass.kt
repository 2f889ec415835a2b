package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

/**
 * A training course that can be booked as an appointment. prepayAppointments means the booking
 * must be paid up front.
 */
data class AppointmentEnabledClass(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("prepayAppointments") val prepayAppointments: Boolean = false
)
