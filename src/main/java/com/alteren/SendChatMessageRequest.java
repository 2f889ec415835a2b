/*
 * Request body naming a chat room by its id, along with the message text; Gson writes the two
 * fields under the keys roomId and message.
 */
package com.alteren;

import com.google.gson.annotations.SerializedName;

/**
 * A chat message to a room.
 */
public final class SendChatMessageRequest {
    @SerializedName("roomId")
    private final int roomId;
    @SerializedName("message")
    private final String message;

    public SendChatMessageRequest(int roomId, String message) {
        this.roomId = roomId;
        this.message = message;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getMessage() {
        return message;
    }
}
