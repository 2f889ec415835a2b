package com.alteren

import com.google.gson.annotations.SerializedName

/**
 * A retail subscription sale: package option, client, discount, installments, payment and the
 * subscription's period.
 */
data class BuySubscriptionRequest(
    @SerializedName("renewable") val renewable: Boolean?,
    @SerializedName("clientId") val clientId: Int,
    @SerializedName("discount") val discount: Int,
    @SerializedName("frequency") val frequency: Int?,
    @SerializedName("discountValue") val discountValue: Float,
    @SerializedName("isPercentDiscount") val isPercentDiscount: Boolean?,
    @SerializedName("installmentsEnabled") val installmentsEnabled: Boolean,
    @SerializedName("installmentsPeriod") val installmentsPeriod: Int,
    @SerializedName("installmentsNumber") val installmentsNumber: Int,
    /**
     * "retail" or "corporate".
     */
    @SerializedName("saleType") val saleType: String,
    @SerializedName("optionId") val optionId: Int,
    @SerializedName("packageId") val packageId: Int,
    @SerializedName("amountToBePaid") val amountToBePaid: Float,
    /**
     * "cash" or "pos".
     */
    @SerializedName("paymentMethod") val paymentMethod: String,
    /**
     * "paid" or "not_paid".
     */
    @SerializedName("paymentStatus") val paymentStatus: String,
    @SerializedName("price") val price: Float,
    @SerializedName("sessionsNumber") val sessionsNumber: Int,
    @SerializedName("startDate") val startDate: String,
    @SerializedName("endDate") val endDate: String
)
