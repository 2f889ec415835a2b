/*
 * Models the JSON body of a customer-list response so Gson can turn it into typed Kotlin objects.
 * The top-level object holds a Data block with a count and a list of Customer records, and each
 * Customer embeds one Profile. Each property is bound to its JSON key through @SerializedName, so
 * Kotlin names can change freely, but the key strings must match the server exactly.
 */
package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

/**
 * Adds one data property on top of BaseDao. Gson fills it by reflection, so a missing "data" key
 * leaves it null at runtime despite the non-null type.
 */
data class ThisMonthCustomersDao(
    @SerializedName("data")
    val `data`: Data
) : BaseDao() {
    /**
     * count is read as its own field, not computed from customers, so nothing here checks that the
     * two agree.
     */
    data class Data(
        @SerializedName("count")
        val count: Int,
        @SerializedName("customers")
        val customers: List<Customer>
    )

    /**
     * fcmToken is typed Any?, so Gson accepts any JSON value for it: a string stays a String, an
     * object becomes a map, and null stays null. Callers must check its type before use.
     */
    data class Customer(
        @SerializedName("createdAt")
        val createdAt: String,
        @SerializedName("fcmToken")
        val fcmToken: Any?,
        @SerializedName("id")
        val id: Int,
        @SerializedName("isDeleted")
        val isDeleted: Boolean,
        @SerializedName("profile")
        val profile: Profile,
        @SerializedName("profileId")
        val profileId: Int,
        @SerializedName("status")
        val status: Int,
        @SerializedName("updatedAt")
        val updatedAt: String
    )

    /**
     * Only the Any? and String? fields are declared nullable. For the Any? ones, Gson turns a JSON
     * number into a Double, so a defaultGymId of 5 arrives as 5.0.
     */
    data class Profile(
        @SerializedName("address")
        val address: String,
        @SerializedName("bio")
        val bio: Any?,
        @SerializedName("city")
        val city: String,
        @SerializedName("createdAt")
        val createdAt: String,
        @SerializedName("dateOfBirth")
        val dateOfBirth: Any?,
        @SerializedName("defaultGymId")
        val defaultGymId: Any?,
        @SerializedName("email")
        val email: String,
        @SerializedName("emergencyContact")
        val emergencyContact: Any?,
        @SerializedName("emergencyEmail")
        val emergencyEmail: Any?,
        @SerializedName("emergencyMobilePhone")
        val emergencyMobilePhone: Any?,
        @SerializedName("experience")
        val experience: Any?,
        @SerializedName("facebook")
        val facebook: Any?,
        @SerializedName("firstname")
        val firstname: String,
        @SerializedName("gender")
        val gender: String,
        @SerializedName("google")
        val google: Any?,
        @SerializedName("homePhone")
        val homePhone: Any?,
        @SerializedName("id")
        val id: Int,
        @SerializedName("instagram")
        val instagram: Any?,
        @SerializedName("isSubAccount")
        val isSubAccount: Boolean,
        @SerializedName("language")
        val language: String,
        @SerializedName("lastname")
        val lastname: String,
        @SerializedName("linkdin")
        val linkdin: Any?,
        @SerializedName("locale")
        val locale: String,
        @SerializedName("occupation")
        val occupation: Any?,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("phoneCountryCode")
        val phoneCountryCode: String,
        @SerializedName("postcode")
        val postcode: String,
        @SerializedName("profileImage")
        val profileImage: String?,
        @SerializedName("relationship")
        val relationship: Any?,
        @SerializedName("twitter")
        val twitter: Any?,
        @SerializedName("updatedAt")
        val updatedAt: String,
        @SerializedName("userId")
        val userId: Int,
        @SerializedName("workPhone")
        val workPhone: Any?
    )
}
