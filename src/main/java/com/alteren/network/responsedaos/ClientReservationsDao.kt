/*
 * Gson turns the "data" array of a reservations response into a list of ClientReservation items.
 * Each item implements ListItem so it can be given to list code that dispatches on getViewType.
 */
package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName
import com.alteren.ListItem
import java.util.ArrayList

class ClientReservationsDao(
    @SerializedName("data") val reservations: ArrayList<ClientReservation>
) : BaseDao() {
    data class ClientReservation(
        @SerializedName("classEventId") val classEventId: Int,
        @SerializedName("appointmentId") val appointmentId: Int,
        @SerializedName("classLevel") val classLevel: Int,
        @SerializedName("className") val className: String,
        @SerializedName("date") val date: String,
        @SerializedName("dateStr") val dateStr: String,
        @SerializedName("id") val id: Int,
        @SerializedName("image") val image: String,
        @SerializedName("instructorFirstName") val instructorFirstName: String,
        @SerializedName("instructorId") val instructorId: Int,
        @SerializedName("instructorLastName") val instructorLastName: String,
        @SerializedName("present") val present: String,
        @SerializedName("isAppointment") val isAppointment: Boolean?
    ) : ListItem {
        /**
         * Returns 0 for every reservation, whatever isAppointment holds, so all reservations share
         * one view type.
         */
        override fun getViewType(): Int {
            return 0
        }
    }
}
