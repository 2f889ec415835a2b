/*
 * Gson model of the reply to a Stripe appointment payment: one Data object with the payment intent
 * id, client key, public key, gateway, and the price, fee, discount and VAT figures.
 */
package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

class PayAppointmentWithStripeResponseDao(
    @SerializedName("data")
    val data: Data
) : BaseDao() {
    /**
     * Gson fills this without calling the constructor, so a key missing from the JSON leaves
     * non-null String fields null and Int fields 0.
     */
    data class Data(
        @SerializedName("client_key")
        val clientKey: String?,
        @SerializedName("couponId")
        val couponId: Any?,
        @SerializedName("currency")
        val currency: String,
        @SerializedName("discount")
        val discount: Int,
        @SerializedName("fee_transaction_fee")
        val feeTransactionFee: Int,
        @SerializedName("fee_transaction_fix")
        val feeTransactionFix: Int,
        @SerializedName("gateway")
        val gateway: String,
        @SerializedName("invoice_vat")
        val invoiceVat: Int,
        @SerializedName("nextAction")
        val nextAction: Any?,
        @SerializedName("paymentIntentId")
        val paymentIntentId: String,
        @SerializedName("price")
        val price: Int,
        @SerializedName("stipePublicKey")
        val stipePublicKey: String,
        @SerializedName("totalfee")
        val totalfee: Int,
        @SerializedName("vat_amount")
        val vatAmount: Double
    )
}
