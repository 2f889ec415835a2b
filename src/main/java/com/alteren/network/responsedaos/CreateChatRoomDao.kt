/*
 * Gson maps a newly created chat room's fields straight onto this class, with no "data" wrapper,
 * and keeps both timestamps as raw strings.
 */
package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

data class CreateChatRoomDao(
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("id") val id: Int,
    @SerializedName("isGroup") val isGroup: Boolean,
    @SerializedName("name") val name: String,
    @SerializedName("updatedAt") val updatedAt: String
) : BaseDao()
