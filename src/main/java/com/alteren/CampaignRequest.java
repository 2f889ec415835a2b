package com.alteren;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A message (SMS or in-app) to the members of a class.
 */
public final class CampaignRequest {
    @SerializedName("subject")
    private final String subject;
    @SerializedName("message")
    private final String message;
    @SerializedName("customerIds")
    private final List<Integer> customerIds;

    public CampaignRequest(String subject, String message, List<Integer> customerIds) {
        this.subject = subject;
        this.message = message;
        this.customerIds = customerIds;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public List<Integer> getCustomerIds() {
        return customerIds;
    }
}
