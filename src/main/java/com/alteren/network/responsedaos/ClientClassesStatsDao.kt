/*
 * Gson reads a client's class counts from the response's "data" object into one
 * ClientClassesStats.
 */
package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

class ClientClassesStatsDao(@SerializedName("data") val clientClassesStats: ClientClassesStats) :
    BaseDao() {
    /**
     * Missing numeric keys leave these Ints at zero.
     */
    data class ClientClassesStats(
        @SerializedName("attendedNumberOfClasses") val attendedNumberOfClasses: Int,
        @SerializedName("numberOfClasses") val numberOfClasses: Int,
        @SerializedName("onGoingNumberOfClasses") val onGoingNumberOfClasses: Int
    )
}
