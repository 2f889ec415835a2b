package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

/**
 * The later events of the same class ("similar-events").
 */
data class FutureEventsForClassDao(
    @SerializedName("data") val `data`: ArrayList<ClassEventsDao.ClassEvent>
) : BaseDao()
