package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

data class TotalSalesNumberDao(
    @SerializedName("data") val `data`: Data
) : BaseDao() {

    /**
     * The total as the server formats it.
     */
    data class Data(
        @SerializedName("total") val total: String
    )
}
