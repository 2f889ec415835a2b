package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

/**
 * How many inbox e-mails are still unread.
 */
data class UnreadMessagesDao(
    @SerializedName("data") val `data`: Data? = null
) : BaseDao() {

    data class Data(
        @SerializedName("count") val count: Int = 0
    )
}
