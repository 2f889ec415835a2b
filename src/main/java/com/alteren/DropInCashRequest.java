/*
 * Gson serializes this as the body of a cash drop-in booking. Each field goes out under its
 * SerializedName key, and the getters only read values fixed in the constructor.
 */
package com.alteren;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Drop-in registration paid in cash, with the visitors the client brings.
 */
public final class DropInCashRequest {
    @SerializedName("classEventId")
    private final int classEventId;
    @SerializedName("customerId")
    private final int customerId;
    @SerializedName("couponCode")
    private final String couponCode;
    /**
     * Under Gson's default settings, null fields are not written. A null couponCode or friends
     * list is therefore left out of the JSON instead of being sent as null.
     */
    @SerializedName("friends")
    private final List<String> friends;

    public DropInCashRequest(int classEventId, int customerId, String couponCode, List<String> friends) {
        this.classEventId = classEventId;
        this.customerId = customerId;
        this.couponCode = couponCode;
        this.friends = friends;
    }

    public int getClassEventId() {
        return classEventId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public List<String> getFriends() {
        return friends;
    }
}
