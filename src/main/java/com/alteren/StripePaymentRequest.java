/*
 * Adds a Stripe payment method id and a coupon code to AppointmentRequest's booking fields. Gson
 * writes the two under the JSON keys their SerializedName annotations give.
 */
package com.alteren;

import com.google.gson.annotations.SerializedName;

/**
 * An appointment booking paid by card through Stripe.
 */
public final class StripePaymentRequest extends AppointmentRequest {
    @SerializedName("paymentMethodId")
    private final String paymentMethodId;
    @SerializedName("couponCode")
    private final String couponCode;

    /**
     * The first five arguments go to AppointmentRequest in order, and the last two are stored
     * here. Both fields are final, so they never change after construction.
     */
    public StripePaymentRequest(Integer classId, String scheduledAt, Integer instructorId, Integer clientId, String note,
                                String paymentMethodId, String couponCode) {
        super(classId, scheduledAt, instructorId, clientId, note);
        this.paymentMethodId = paymentMethodId;
        this.couponCode = couponCode;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getCouponCode() {
        return couponCode;
    }
}
