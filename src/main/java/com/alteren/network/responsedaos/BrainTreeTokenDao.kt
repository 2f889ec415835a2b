/*
 * Gson model that holds a client key inside a nullable "data" object, so either level may be null.
 */
package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

data class BrainTreeTokenDao(
    @SerializedName("data")
    var data: Data? = null
) : BaseDao() {
    class Data {
        @SerializedName("client_key")
        var clientKey: String? = null
    }
}
