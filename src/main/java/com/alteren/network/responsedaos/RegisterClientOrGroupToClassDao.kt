/*
 * Models the reply to registering a client or group to a class: Data holds a list of Error
 * entries, each with the affected Customer, an id and a message.
 */
package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

data class RegisterClientOrGroupToClassDao(
    @SerializedName("data")
    val data: Data
) : BaseDao() {
    data class Customer(
        @SerializedName("createdAt")
        val createdAt: String,
        @SerializedName("fcmToken")
        val fcmToken: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("isDeleted")
        val isDeleted: Boolean,
        @SerializedName("profileId")
        val profileId: Int,
        @SerializedName("status")
        val status: Int,
        @SerializedName("updatedAt")
        val updatedAt: String
    )

    /**
     * An empty list parses normally, but a missing errors key leaves this null despite its
     * non-null type.
     */
    data class Data(
        @SerializedName("errors")
        val errors: List<Error>
    )

    data class Error(
        @SerializedName("customer")
        val customer: Customer,
        @SerializedName("id")
        val id: String,
        @SerializedName("message")
        val message: String
    )
}
