package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

/**
 * Answer of the OTP and password-reset checks.
 */
data class RequestValidDao(
    @SerializedName("data") val `data`: Data
) : BaseDao() {

    data class Data(
        @SerializedName("isValid") val isValid: Boolean = false
    )
}
