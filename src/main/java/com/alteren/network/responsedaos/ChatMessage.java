/*
 * Holds one chat message read from JSON keys such as "sender_id" and "created", with a getter and
 * setter for each field. It also offers a second, scaled view of the creation time. getTimestamp
 * and setTimestamp both read and write created, so the two views are never independent.
 */
package com.alteren.network.responsedaos;

import com.google.gson.annotations.SerializedName;
import com.alteren.ListItem;

public final class ChatMessage implements ListItem {

    @SerializedName("created")
    private long created;

    @SerializedName("id")
    private String id;

    @SerializedName("image")
    private String image;

    @SerializedName("message")
    private String message;

    @SerializedName("sender_id")
    private int senderId;

    @SerializedName("sender_name")
    private String senderName;

    public final long getCreated() {
        return this.created;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getSenderId() {
        return this.senderId;
    }

    public final String getSenderName() {
        return this.senderName;
    }

    /**
     * Multiplies by 1000 in long arithmetic, so created 1700 gives 1700000.
     */
    public final long getTimestamp() {
        return this.created * 1000;
    }

    /**
     * Returns 0 for every message.
     */
    @Override
    public int getViewType() {
        return 0;
    }

    public final void setCreated(long created) {
        this.created = created;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public final void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    /**
     * Integer division drops the remainder: setTimestamp(1999) stores 1, and getTimestamp then
     * returns 1000, not 1999.
     */
    public final void setTimestamp(long timestamp) {
        this.created = timestamp / 1000;
    }
}
