/*
 * Describes the JSON returned for a client's installments so that Gson can turn it into Kotlin
 * objects. The top-level "data" array becomes a list of Installment objects. Each installment may
 * hold a list of Package entries, and each entry pairs one Option with one PackageX. None of the
 * classes has any behaviour, so callers only read the parsed values.
 */
package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "data" is renamed to installments. Gson fills fields without calling the Kotlin
 * constructor, so a missing key leaves null in this non-null property and in the other non-null
 * properties below.
 */
data class ClientInstallmentsDao(
    @SerializedName("data")
    val installments: List<Installment>
): BaseDao() {
    /**
     * Gson fills each Any? field with whatever the JSON holds: a LinkedTreeMap, a list, a Double,
     * a String, a Boolean or null. Callers must check the type before use. Price and discount stay
     * as strings and have to be parsed before any arithmetic.
     */
    data class Installment(
        @SerializedName("createdAt")
        val createdAt: String,
        @SerializedName("customerId")
        val customerId: Int,
        @SerializedName("datePaid")
        val datePaid: Any?,
        @SerializedName("discount")
        val discount: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("initialPayDate")
        val initialPayDate: String,
        @SerializedName("invoice")
        val invoice: Any?,
        @SerializedName("invoiceId")
        val invoiceId: Any?,
        @SerializedName("isCanceled")
        val isCanceled: Any?,
        @SerializedName("orderId")
        val orderId: Int,
        @SerializedName("packageId")
        val packageId: String,
        @SerializedName("packages")
        val packages: List<Package>?,
        @SerializedName("paymentStatus")
        val paymentStatus: String,
        @SerializedName("price")
        val price: String,
        @SerializedName("updatedAt")
        val updatedAt: String
    )

    /**
     * The JSON key "package" is a hard keyword in Kotlin, so the property is named packageX and
     * the annotation keeps the original key.
     */
    data class Package(
        @SerializedName("option")
        val option: Option,
        @SerializedName("package")
        val packageX: PackageX
    )


    /**
     * Here visible is Any?, while PackageX declares visible as a Boolean, so the same key needs
     * different handling in each class.
     */
    data class Option(
        @SerializedName("createdAt")
        val createdAt: String,
        @SerializedName("credits")
        val credits: Int,
        @SerializedName("dailyLimit")
        val dailyLimit: Int,
        @SerializedName("duration")
        val duration: Int,
        @SerializedName("freezeTime")
        val freezeTime: Int,
        @SerializedName("fromPackageOptionData")
        val fromPackageOptionData: String,
        @SerializedName("fromPackageOptionsId")
        val fromPackageOptionsId: Int,
        @SerializedName("id")
        val id: Int,
        @SerializedName("indexInPackage")
        val indexInPackage: Int,
        @SerializedName("isDeleted")
        val isDeleted: Boolean,
        @SerializedName("name")
        val name: String,
        @SerializedName("optionType")
        val optionType: Int,
        @SerializedName("packageId")
        val packageId: Int,
        @SerializedName("premium")
        val premium: Boolean,
        @SerializedName("price")
        val price: String,
        @SerializedName("status")
        val status: Int,
        @SerializedName("updatedAt")
        val updatedAt: String,
        @SerializedName("visible")
        val visible: Any?,
        @SerializedName("weekLimit")
        val weekLimit: Int
    )

    /**
     * The JSON key hasTrainningPrograms is spelled that way, and the Kotlin name must not be
     * corrected without updating the annotation.
     */
    data class PackageX(
        @SerializedName("createdAt")
        val createdAt: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("hasTrainningPrograms")
        val hasTrainningPrograms: Boolean,
        @SerializedName("id")
        val id: Int,
        @SerializedName("isDeleted")
        val isDeleted: Boolean,
        @SerializedName("isForStarterProgram")
        val isForStarterProgram: Boolean,
        @SerializedName("name")
        val name: String,
        @SerializedName("packageFilter")
        val packageFilter: Int,
        @SerializedName("premium")
        val premium: Boolean,
        @SerializedName("status")
        val status: Int,
        @SerializedName("stock")
        val stock: Int,
        @SerializedName("updatedAt")
        val updatedAt: String,
        @SerializedName("visible")
        val visible: Boolean
    )
}
