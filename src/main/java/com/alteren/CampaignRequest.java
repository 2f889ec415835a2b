package com.alteren;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A message (SMS or in-app) from a staff user to the members of a class, sent at sendDate. The
 * message text goes both as the message and as the SMS text.
 */
public final class CampaignRequest {
    @SerializedName("message")
    private final String message;
    @SerializedName("customers")
    private final List<AttendeeId> customers;
    @SerializedName("userId")
    private final int userId;
    /**
     * "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'".
     */
    @SerializedName("sendDate")
    private final String sendDate;
    @SerializedName("subject")
    private final String subject;
    @SerializedName("smsMessage")
    private final String smsMessage;

    public CampaignRequest(String message, List<AttendeeId> customers, int userId, String sendDate, String subject,
                           String smsMessage) {
        this.message = message;
        this.customers = customers;
        this.userId = userId;
        this.sendDate = sendDate;
        this.subject = subject;
        this.smsMessage = smsMessage;
    }

    public String getMessage() {
        return message;
    }

    public List<AttendeeId> getCustomers() {
        return customers;
    }

    public int getUserId() {
        return userId;
    }

    public String getSendDate() {
        return sendDate;
    }

    public String getSubject() {
        return subject;
    }

    public String getSmsMessage() {
        return smsMessage;
    }
}
