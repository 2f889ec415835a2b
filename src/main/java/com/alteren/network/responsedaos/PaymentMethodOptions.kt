/*
 * Gson model holding only the card options under the JSON key card.
 */
package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

data class PaymentMethodOptions(
    @SerializedName("card")
    val card: Card
)
