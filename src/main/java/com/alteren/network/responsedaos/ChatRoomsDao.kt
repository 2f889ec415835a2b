/*
 * Gson response model for a chat-room list. The top-level "data" array becomes chatRooms, and each
 * room nests its last message, the other participant and the member list. Gson fills these classes
 * by reflection using the @SerializedName keys, so property names can change but the keys must
 * match the JSON. Gson can leave a non-null Kotlin property null when its key is missing from the
 * payload.
 */
package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName
import com.alteren.ListItem

data class ChatRoomsDao(
    @SerializedName("data")
    val chatRooms: List<ChatRoom>
) : BaseDao() {
    /**
     * lastMessage is the only nullable property here, so a room whose payload has no last message
     * still parses, and callers must null-check it.
     */
    data class ChatRoom(
        @SerializedName("createdAt")
        val createdAt: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("isGroup")
        val isGroup: Boolean,
        @SerializedName("lastMessage")
        val lastMessage: LastMessage?,
        @SerializedName("name")
        val name: String,
        @SerializedName("otherUser")
        val otherUser: OtherUser,
        @SerializedName("type")
        val type: String,
        @SerializedName("users")
        val users: List<User>
    ) : ListItem{
        /**
         * Every chat room reports view type 0, so a list adapter shows all rooms with the same row
         * layout.
         */
        override fun getViewType(): Int
            = 0
    }

    /**
     * The key "attachements" must keep this spelling to match the payload. With List<Any>, Gson
     * builds each element as a generic map, string, number or boolean, never a typed object.
     */
    data class LastMessage(
        @SerializedName("attachements")
        val attachements: List<Any>,
        @SerializedName("chatRoomId")
        val chatRoomId: Int,
        @SerializedName("createdAt")
        val createdAt: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("isSenderMe")
        val isSenderMe: Boolean,
        @SerializedName("message")
        val message: String,
        @SerializedName("profileImage")
        val profileImage: String,
        @SerializedName("seen")
        val seen: Boolean,
        @SerializedName("sender")
        val sender: Sender,
        @SerializedName("senderId")
        val senderId: Int,
        @SerializedName("updatedAt")
        val updatedAt: String
    )

    /**
     * OtherUser nests Profile, while User nests ProfileX.
     */
    data class OtherUser(
        @SerializedName("id")
        val id: Int,
        @SerializedName("profile")
        val profile: Profile,
        @SerializedName("profileId")
        val profileId: Int
    )

    data class Sender(
        @SerializedName("chatRoomId")
        val chatRoomId: Int,
        @SerializedName("createdAt")
        val createdAt: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("profileId")
        val profileId: Int,
        @SerializedName("updatedAt")
        val updatedAt: String
    )

    data class User(
        @SerializedName("id")
        val id: Int,
        @SerializedName("profile")
        val profile: ProfileX,
        @SerializedName("profileId")
        val profileId: Int
    )

    /**
     * address and role are Any?, so Gson accepts any JSON value or null for them, and readers must
     * check the runtime type.
     */
    data class Profile(
        @SerializedName("address")
        val address: Any?,
        @SerializedName("email")
        val email: String,
        @SerializedName("firstname")
        val firstname: String,
        @SerializedName("lastname")
        val lastname: String,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("phoneCountryCode")
        val phoneCountryCode: String,
        @SerializedName("profileId")
        val profileId: Int,
        @SerializedName("profileImage")
        val profileImage: String,
        @SerializedName("role")
        val role: Any?
    )

    /**
     * ProfileX has the same keys as Profile, but address and role are String?, so a non-string
     * value there fails parsing.
     */
    data class ProfileX(
        @SerializedName("address")
        val address: String?,
        @SerializedName("email")
        val email: String,
        @SerializedName("firstname")
        val firstname: String,
        @SerializedName("lastname")
        val lastname: String,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("phoneCountryCode")
        val phoneCountryCode: String,
        @SerializedName("profileId")
        val profileId: Int,
        @SerializedName("profileImage")
        val profileImage: String,
        @SerializedName("role")
        val role: String?
    )
}
