/*
 * Gson maps a chat room response onto these types: "data" holds the profiles and the room, whose
 * messages and users point to people by id and profileId.
 */
package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

/**
 * Serialized names must match the response keys exactly, including "attachements" and "addres".
 */
class ChatRoomDetailsDao(@SerializedName("data") val data: Data) : BaseDao() {
    data class Data(
        @SerializedName("profiles") val profiles: List<Profile>,
        @SerializedName("room") val room: Room
    )

    /**
     * Attachments are typed Any, so Gson yields generic maps, lists or primitives for each entry.
     */
    data class Message(
        @SerializedName("attachements") val attachements: List<Any>,
        @SerializedName("id") val id: Int,
        @SerializedName("message") val message: String,
        @SerializedName("sender") val sender: Sender,
        @SerializedName("senderId") val senderId: Int,
        @SerializedName("updatedAt") val updatedAt: String
    )

    /**
     * Only addres is nullable; Gson fills fields by reflection, so a missing key can still leave
     * null in the non-null properties.
     */
    data class Profile(
        @SerializedName("addres") val addres: String?,
        @SerializedName("email") val email: String,
        @SerializedName("firstname") val firstname: String,
        @SerializedName("lastname") val lastname: String,
        @SerializedName("phone") val phone: String,
        @SerializedName("profileId") val profileId: Int,
        @SerializedName("profileImage") val profileImage: String
    )

    data class Room(
        @SerializedName("id") val id: Int,
        @SerializedName("messages") val messages: List<Message>,
        @SerializedName("name") val name: String,
        @SerializedName("users") val users: List<User>
    )

    data class Sender(
        @SerializedName("id") val id: Int,
        @SerializedName("profileId") val profileId: Int
    )

    data class User(
        @SerializedName("id") val id: Int,
        @SerializedName("profileId") val profileId: Int
    )
}
