/*
 * Holds the Gson-mapped response for a list of client payments, where the JSON "data" array
 * becomes the payments list. Each payment links to its customer and that customer's profile, and
 * to an optional order whose lines hold a package option and an optional package. Payment items
 * implement ListItem, so the parsed list can be handed straight to list-based code without
 * conversion. All nested types are plain value holders with no logic beyond the view type.
 */
package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName
import com.alteren.ListItem
import java.util.ArrayList

/**
 * Only the "data" key is mapped here; anything else the response carries would come from BaseDao.
 */
class ClientPaymentsDao(
    @SerializedName("data")
    val payments: ArrayList<ClientPaymentsDaoItem>
) : BaseDao(){
    /**
     * One parsed payment row. Price and the two timestamps stay as the raw JSON strings, so any
     * formatting or arithmetic must parse them first.
     */
    data class ClientPaymentsDaoItem(
        @SerializedName("customer")
        val customer: ClientPaymentsDao.Customer,
        @SerializedName("finalPrice")
        val finalPrice: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("invoiceNumber")
        val invoiceNumber: Int,
        @SerializedName("invoiceTime")
        val invoiceTime: String,
        @SerializedName("isCancelled")
        val isCancelled: Boolean,
        @SerializedName("order")
        val order: Order?,
        @SerializedName("paidAt")
        val paidAt: String
    ) : ListItem {
        /**
         * Every payment row reports the same view type, 0, so all items in a list of these are
         * treated alike.
         */
        override fun getViewType(): Int
            = 0
    }

    /**
     * Carries profileId as a separate field next to the nested profile object.
     */
    data class Customer(
        @SerializedName("id")
        val id: Int,
        @SerializedName("profile")
        val profile: ClientPaymentsDao.Profile,
        @SerializedName("profileId")
        val profileId: Int
    )

    /**
     * Both the order on a payment and its orderLines are nullable, so callers must check each
     * before reading package details.
     */
    data class Order(
        @SerializedName("id")
        val id: Int,
        @SerializedName("orderLines")
        val orderLines: List<OrderLine>?
    )

    /**
     * Fields typed Any? accept whatever JSON value appears; Gson would turn numbers into Double
     * and objects into maps for them.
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
        val profileImage: Any?,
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

    /**
     * The JSON key "package" is mapped to packageX because package is a reserved word in Kotlin.
     */
    data class OrderLine(
        @SerializedName("id")
        val id: Int,
        @SerializedName("packageOption")
        val packageOption: PackageOption,
        @SerializedName("package")
        val packageX: Package?
    )

    data class PackageOption(
        @SerializedName("credits")
        val credits: Int,
        @SerializedName("duration")
        val duration: Int,
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String
    )

    /**
     * Both id and name are nullable, so a package may arrive without either.
     */
    data class Package(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("name")
        val name: String?
    )
}
