/*
 * Models a response whose data object lists named endpoints, each with an endpoint and web
 * endpoint string, built on BaseDao.
 */
package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

data class EndpointsForEmailDao(
    @SerializedName("data")
    val data: Data
) : BaseDao() {
    /**
     * Adds nothing; the error text comes unchanged from BaseDao.
     */
    override fun getErrorToShowOnFlow(): String {
        return super.getErrorToShowOnFlow()
    }

    data class Data(
        @SerializedName("endpoints")
        val endPoints: List<EndPoint>
    )

    data class EndPoint(
        @SerializedName("endpoint")
        val endpoint: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("webEndpoint")
        val webEndpoint: String
    )
}
