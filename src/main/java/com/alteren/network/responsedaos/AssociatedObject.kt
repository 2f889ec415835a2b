/*
 * Gson model that points to another object by its id and type string.
 */
package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

data class AssociatedObject(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String
)
