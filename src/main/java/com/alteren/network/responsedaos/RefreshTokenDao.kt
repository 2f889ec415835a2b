package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

/**
 * New tokens from "mobile-refresh-token"; the keys are those of the login response.
 */
data class RefreshTokenDao(
    @SerializedName("data") val `data`: Data? = null
) : BaseDao() {

    data class Data(
        @SerializedName("access_token") val accessToken: String? = null,
        @SerializedName("refresh_token") val refreshToken: String? = null,
        @SerializedName("expires_in") val expiresIn: Long = 0,
        @SerializedName("token_type") val tokenType: String? = null
    )
}
