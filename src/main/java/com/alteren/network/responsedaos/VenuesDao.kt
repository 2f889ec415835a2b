/*
 * Maps a response whose "data" array becomes a list of Venue records through Gson field names;
 * each Venue keeps the flags, capacity, hourly price, colour, image and timestamp strings exactly
 * as received.
 */
package com.alteren.network.responsedaos

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

data class VenuesDao(
    @SerializedName("data")
    val venues: ArrayList<Venue>
) : BaseDao() {

    /**
     * Parcelize generates the Parcelable code from these constructor properties, so a Venue can be
     * put in a Bundle, and every property must stay a parcelable type.
     */
    @Parcelize
    data class Venue(
        @SerializedName("available")
        val available: Boolean,
        @SerializedName("capacity")
        val capacity: Int,
        @SerializedName("color")
        val color: String,
        @SerializedName("createdAt")
        val createdAt: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("image")
        val image: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("prepay")
        val prepay: Boolean,
        @SerializedName("pricePerHour")
        val pricePerHour: Int,
        @SerializedName("updatedAt")
        val updatedAt: String
    ) : Parcelable

}
