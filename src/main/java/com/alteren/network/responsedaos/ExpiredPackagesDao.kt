package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

/**
 * The user's expired packages.
 */
data class ExpiredPackagesDao(
    @SerializedName("data") val `data`: List<ActivePackage>? = null
) : BaseDao()
