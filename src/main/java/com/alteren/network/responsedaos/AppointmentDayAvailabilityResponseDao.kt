/*
 * Gson model for one day's appointment availability. The JSON "data" array is read into a list of
 * slots, and each slot holds an id, an availability flag, and start and end values as strings.
 */
package com.alteren.network.responsedaos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

class AppointmentDayAvailabilityResponseDao(
    @SerializedName("data")
    val slots: ArrayList<AppointmentDaySlot>
) : BaseDao() {
    @Parcelize
    data class AppointmentDaySlot(
        @SerializedName("available")
        val available: Boolean,
        @SerializedName("from")
        val from: String,
        @SerializedName("fromDate")
        val fromDate: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("to")
        val to: String,
        @SerializedName("toDate")
        val toDate: String
    ) : Parcelable
}
