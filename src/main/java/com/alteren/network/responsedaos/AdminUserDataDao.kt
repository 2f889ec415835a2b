package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

/**
 * The signed-in staff user ("loged-user"): shown in the drawer and the dashboard header, and its
 * e-mail and customer id are stored at login.
 */
data class AdminUserDataDao(
    @SerializedName("data") val `data`: Data
) : BaseDao() {

    data class Data(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("customerId") val customerId: Int? = null,
        @SerializedName("email") val email: String? = null,
        @SerializedName("firstname") val firstname: String? = null,
        @SerializedName("lastname") val lastname: String? = null,
        @SerializedName("profileImage") val profileImage: String? = null,
        @SerializedName("roles") val roles: List<String>? = null
    )
}
