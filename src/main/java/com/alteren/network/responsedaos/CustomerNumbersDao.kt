/*
 * Gson reads the reply's "data" object into the nested class as two integers: active customers and
 * all customers.
 */
package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

data class CustomerNumbersDao(
    @SerializedName("data") val `data`: Data
) : BaseDao() {

    data class Data(
        @SerializedName("activeCustomers") val activeCustomers: Int,
        @SerializedName("allCustomers") val allCustomers: Int
    )

}
