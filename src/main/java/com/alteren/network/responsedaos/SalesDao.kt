/*
 * Holds a list of per-day sales rows; amount and day stay strings, so callers must parse them.
 */
package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

data class SalesDao(
    @SerializedName("data")
    val data: ArrayList<DaySales>
) : BaseDao() {
    data class DaySales(
        @SerializedName("amount")
        val amount: String,
        @SerializedName("day")
        val day: String
    )
}
