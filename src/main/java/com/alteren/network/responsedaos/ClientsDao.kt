/*
 * Models a JSON response that lists clients, using Gson's SerializedName annotations to map JSON
 * keys onto properties. The top-level "data" array becomes a list of Client records, and each
 * Client may carry a list of ActiveSubscription records. Both nested classes are Parcelable
 * through Parcelize, so they can be passed between Android components. Client also implements
 * ListItem so it can be shown in a list.
 */
package com.alteren.network.responsedaos

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.alteren.ListItem
import kotlinx.parcelize.Parcelize

/**
 * The clients list is read from the JSON key "data", not from a key named after the property.
 */
class ClientsDao constructor(
    @SerializedName("data") val clients: ArrayList<Client>
) : BaseDao() {

    /**
     * Every property except id is nullable and defaults to null, so a Client can be built from an
     * id alone. Parcelize writes every constructor property, which requires the nested
     * ActiveSubscription list to be Parcelable too.
     */
    @Parcelize
    data class Client constructor(
        @SerializedName("activeSubscriptions") val activeSubscriptions: List<ActiveSubscription>? = null,
        @SerializedName("address") val address: String? = null,
        @SerializedName("bio") val bio: String? = null,
        @SerializedName("city") val city: String? = null,
        @SerializedName("covidDate") val covidDate: String? = null,
        @SerializedName("covidStatus") val covidStatus: String? = null,
        @SerializedName("created") val created: String? = null,
        @SerializedName("dateOfBirth") val dateOfBirth: String? = null,
        @SerializedName("email") val email: String? = null,
        @SerializedName("emergencyContact") val emergencyContact: String? = null,
        @SerializedName("emergencyEmail") val emergencyEmail: String? = null,
        @SerializedName("emergencyMobilePhone") val emergencyMobilePhone: String? = null,
        @SerializedName("facebook") val facebook: String? = null,
        @SerializedName("firstname") val firstname: String? = null,
        @SerializedName("fullname") val fullname: String? = null,
        @SerializedName("gender") val gender: String? = null,
        @SerializedName("google") val google: String? = null,
        @SerializedName("homePhone") val homePhone: String? = null,
        @SerializedName("id") val id: Int,
        @SerializedName("instagram") val instagram: String? = null,
        @SerializedName("lastname") val lastname: String? = null,
        @SerializedName("linkdin") val linkdin: String? = null,
        @SerializedName("occupation") val occupation: String? = null,
        @SerializedName("phone") val phone: String? = null,
        @SerializedName("phoneCountryCode") val phoneCountryCode: String? = null,
        @SerializedName("postcode") val postcode: String? = null,
        @SerializedName("userId") val userId: Int? = null,
        @SerializedName("profileImage") val profileImage: String? = null,
        @SerializedName("relationship") val relationship: String? = null,
        @SerializedName("roles") val roles: List<String>? = null,
        @SerializedName("status") val status: Int? = null,
        @SerializedName("twitter") val twitter: String? = null,
        @SerializedName("updated") val updated: String? = null,
        @SerializedName("workPhone") val workPhone: String? = null
    ) : ListItem, Parcelable {
        // This always returns 0, so every Client reports the same view type to code that
        // dispatches on ListItem.
        override fun getViewType(): Int {
            return 0
        }
    }

    /**
     * Unlike Client, all six properties are non-null and have no defaults. Each key, including
     * "packageNanem", is matched exactly as spelled in its annotation.
     */
    @Parcelize
    data class ActiveSubscription constructor(
        @SerializedName("credits") val credits: Int,
        @SerializedName("days") val days: Int,
        @SerializedName("freezeDays") val freezeDays: Int,
        @SerializedName("name") val name: String,
        @SerializedName("packageNanem") val packageNanem: String,
        @SerializedName("startsAt") val startsAt: String
    ) : Parcelable
}
