/*
 * Models a login response whose "data" JSON object Gson unpacks into LoginData, each key mapped to
 * a property by @field:SerializedName; the field target puts the annotation on the backing field,
 * which is where Gson reads it.
 */
package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

/**
 * Gson sets data by reflection, so a response without a "data" key leaves it null despite its
 * non-null type.
 */
class LoginDataDao(
        @field:SerializedName("data")
        val data: LoginData
) : BaseDao() {
    /**
     * userId, gyms and profileId have no defaults, so there is no no-arg constructor; Gson then
     * skips the constructor and its "= null" defaults, and any absent key leaves its field null,
     * or 0 for the Int ones.
     */
    data class LoginData(
            @field:SerializedName("email")
            var email: String? = null,
            @field:SerializedName("user_id")
            var userId: Int,
            @field:SerializedName("dob")
            var dob: String? = null,
            @field:SerializedName("picture_url")
            var pictureUrl: String? = null,
            @field:SerializedName("bio")
            var bio: String? = null,
            @field:SerializedName("phone")
            var phone: String? = null,
            @field:SerializedName("home_phone")
            var homePhone: String? = null,
            @field:SerializedName("work_phone")
            var workPhone: String? = null,
            @field:SerializedName("address")
            var address: String? = null,
            @field:SerializedName("city")
            var city: String? = null,
            @field:SerializedName("zip")
            var zip: String? = null,
            @field:SerializedName("created")
            var created: String? = null,
            @field:SerializedName("gender")
            var gender: String? = null,
            @field:SerializedName("first_name")
            var firstName: String? = null,
            @field:SerializedName("last_name")
            var lastName: String? = null,
            @field:SerializedName("verify_status")
            var verifyStatus: String? = null,
            @field:SerializedName("type")
            var type: String? = null,
            @field:SerializedName("status")
            var status: String? = null,
            @field:SerializedName("gyms")
            var gyms: List<Gym>,
            @field:SerializedName("profileId")
            var profileId: Int,

    )
}
