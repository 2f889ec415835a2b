/*
 * Holds the server's reply to a drop-in online payment request, which Gson fills by matching each
 * @SerializedName key, so Kotlin property names may differ from the JSON keys.
 */
package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

/**
 * couponId is typed Any?, so Gson keeps whatever JSON value arrives there, whether null, a string
 * or a number.
 */
data class DropInOnlinePaymentResult(
    @SerializedName("client_key")
    val clientKey: String,
    @SerializedName("couponId")
    val couponId: Any?,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("discount")
    val discount: Int,
    @SerializedName("fee_transaction_fee")
    val feeTransactionFee: Double,
    @SerializedName("fee_transaction_fix")
    val feeTransactionFix: Double,
    @SerializedName("gateway")
    val gateway: String,
    @SerializedName("invoice_vat")
    val invoiceVat: Int,
    @SerializedName("paymentIntentId")
    val paymentIntentId: String,
    @SerializedName("price")
    val price: Double,
    @SerializedName("stipePublicKey")
    val stipePublicKey: String,
    @SerializedName("totalfee")
    val totalfee: Double,
    @SerializedName("vat_amount")
    val vatAmount: Double
)
