package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

/**
 * Where an uploaded image was stored.
 */
data class UploadFileResponseDao(
    @SerializedName("data") val `data`: Data? = null
) : BaseDao() {

    data class Data(
        @SerializedName("path") val path: String? = null
    )
}
