package com.alteren;

import com.google.gson.annotations.SerializedName;

/**
 * One recipient of a CampaignRequest: a customer id.
 */
public final class AttendeeId {
    @SerializedName("id")
    private final int id;

    public AttendeeId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
