package com.alteren;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The visitors (drop-in friends) to remove from a drop-in reservation.
 */
public final class RemoveVisitorRequest {
    @SerializedName("visitorIds")
    private final ArrayList<Integer> visitorIds;

    public RemoveVisitorRequest(ArrayList<Integer> visitorIds) {
        this.visitorIds = visitorIds;
    }

    public ArrayList<Integer> getVisitorIds() {
        return visitorIds;
    }
}
