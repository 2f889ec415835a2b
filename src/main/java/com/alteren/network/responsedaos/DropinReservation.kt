/*
 * Holds one drop-in reservation parsed from JSON by Gson, with each property bound to its key by
 * @SerializedName and made Parcelable so it can be passed between Android components. Every
 * property is nullable and defaults to null, so keys missing from the JSON stay null.
 */
package com.alteren.network.responsedaos

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Timestamps and price are kept as raw strings, and status as an unmapped integer, so callers must
 * parse or interpret them.
 */
@Parcelize
data class DropinReservation(
    @SerializedName("attended")
    val attended: Boolean? = null,
    @SerializedName("canceledByRole")
    val canceledByRole: Boolean? = null,
    @SerializedName("classEventId")
    val classEventId: Int? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("customerId")
    val customerId: Int? = null,
    @SerializedName("friends")
    val friends: List<DropInFriend>? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("isEventCanceled")
    val isEventCanceled: Boolean? = null,
    @SerializedName("paid")
    val paid: Boolean? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null
) : Parcelable
