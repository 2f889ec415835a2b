package com.alteren;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of a drop-in paid online; event, payment method, customer and coupon go in the query.
 */
public final class DropInOnlinePaymentRequest {
    @SerializedName("friends")
    private final List<String> friends;

    public DropInOnlinePaymentRequest(List<String> friends) {
        this.friends = friends;
    }

    public List<String> getFriends() {
        return friends;
    }
}
