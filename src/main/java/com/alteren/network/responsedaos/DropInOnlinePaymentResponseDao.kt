/*
 * Gson puts the "data" object of the drop-in online payment reply into a
 * DropInOnlinePaymentResult.
 */
package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

data class DropInOnlinePaymentResponseDao(
    @SerializedName("data") val `data`: DropInOnlinePaymentResult
) : BaseDao()
