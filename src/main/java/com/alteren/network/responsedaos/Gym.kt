package com.alteren.network.responsedaos

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A gym (studio) the user belongs to, listed in the profile and the login data.
 */
@Parcelize
data class Gym(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null
) : Parcelable
