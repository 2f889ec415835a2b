/*
 * Gson maps a coupon-validation reply onto these classes: the outer object takes the "data"
 * payload and the nested class holds the coupon's fields, with its dates kept as raw strings.
 */
package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

data class CouponValidationResponseDao(
    @SerializedName("data") val couponValidationData: CouponValidationData
) : BaseDao() {
    /**
     * The three Boolean fields are separate flags, so one coupon can be on for any mix of
     * appointments, drop-ins and subscriptions.
     */
    data class CouponValidationData(
        @SerializedName("appointments") val appointments: Boolean,
        @SerializedName("couponCode") val couponCode: String,
        @SerializedName("createdAt") val createdAt: String,
        @SerializedName("discount") val discount: Int,
        @SerializedName("dropIns") val dropIns: Boolean,
        @SerializedName("endDate") val endDate: String,
        @SerializedName("id") val id: Int,
        @SerializedName("limits") val limits: String,
        @SerializedName("startDate") val startDate: String,
        @SerializedName("subscriptions") val subscriptions: Boolean,
        @SerializedName("title") val title: String,
        @SerializedName("updatedAt") val updatedAt: String,
        @SerializedName("uses") val uses: Int
    )
}
