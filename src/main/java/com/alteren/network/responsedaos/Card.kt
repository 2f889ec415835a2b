/*
 * Gson model of card payment options. Installments, mandate options and network are typed Any?, so
 * Gson keeps whatever JSON value arrives, or null.
 */
package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

data class Card(
    @SerializedName("installments")
    val installments: Any?,
    @SerializedName("mandate_options")
    val mandateOptions: Any?,
    @SerializedName("network")
    val network: Any?,
    @SerializedName("request_three_d_secure")
    val requestThreeDSecure: String
)
