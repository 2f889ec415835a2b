/*
 * Carries an optional message; data and message stay null when the JSON omits them.
 */
package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

class SimpleMessageDao : BaseDao() {
    @SerializedName("data")
    var data: Data? = null
    data class Data(
        @SerializedName("message")
        var message: String? = null
    )
}
