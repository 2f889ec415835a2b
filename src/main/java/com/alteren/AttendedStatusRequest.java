package com.alteren;

import com.google.gson.annotations.SerializedName;

/**
 * Body that sets an appointment's presence: "enrolled", "absence" or "present".
 */
public final class AttendedStatusRequest {
    @SerializedName("status")
    private final String status;

    public AttendedStatusRequest(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
