/*
 * Describes the gym settings reply so that Gson can turn it into objects. The outer GymSettingsDao
 * maps the JSON key "data" to a single GymSettings object. That object maps each settings key, by
 * its @SerializedName, to one typed property. Parsing flows from the response body into the
 * wrapper and then into the nested class, and no logic runs beyond the declarations.
 */
package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

/**
 * Wraps the whole response. It extends BaseDao, so Gson also fills any fields declared there from
 * the same top-level JSON object, while only the "data" key feeds gymSettings. If the reply has no
 * "data" key, gymSettings is left null even though its type is non-null.
 */
data class GymSettingsDao(
    @SerializedName("data")
    val gymSettings: GymSettings
) : BaseDao() {
    /**
     * Each property's Kotlin type decides which JSON token Gson accepts for it. Counts such as
     * cancelationAllowedHours are Int and flags such as registrationLocked are Boolean, but
     * switch-like keys such as maintenanceMode and profileEdit are Int, and fees such as
     * transactionFee are String, so they must be converted before use as flags or numbers. The
     * Any? fields take whatever Gson builds: a JSON 1 becomes the Double 1.0, and an object
     * becomes a map. Gson does not run this constructor, so defaults like = 0 apply only when
     * Kotlin code creates an instance, and any key missing from the JSON yields null.
     */
    data class GymSettings(
        @SerializedName("calAllowedWeeks")
        val calAllowedWeeks: Int,
        @SerializedName("calCancelationHours")
        val calCancelationHours: String,
        @SerializedName("calEnd")
        val calEnd: String,
        @SerializedName("calPackages")
        val calPackages: String,
        @SerializedName("calRowsHeight")
        val calRowsHeight: String,
        @SerializedName("calSpecialDay")
        val calSpecialDay: String,
        @SerializedName("calStandardDay")
        val calStandardDay: String,
        @SerializedName("calStart")
        val calStart: String,
        @SerializedName("cancelationAllowedHours")
        val cancelationAllowedHours: Int,
        @SerializedName("cancelationPeriod")
        val cancelationPeriod: Int,
        @SerializedName("classReminder")
        val classReminder: String,
        @SerializedName("createdAt")
        val createdAt: String,
        @SerializedName("dateTimeFormat")
        val dateTimeFormat: String,
        @SerializedName("defaultCurrency")
        val defaultCurrency: String?,
        @SerializedName("defaultCurrencyCode")
        val defaultCurrencyCode: String,
        @SerializedName("defaultLang")
        val defaultLang: String,
        @SerializedName("disabledAutoInvoice")
        val disabledAutoInvoice: Boolean,
        @SerializedName("freeCredits")
        val freeCredits: Int,
        @SerializedName("gateway")
        val gateway: String,
        @SerializedName("globalGym")
        val globalGym: Int,
        @SerializedName("id")
        val id: Int,
        @SerializedName("instaAllow")
        val instaAllow: Any?,
        @SerializedName("instaReminder")
        val instaReminder: Int,
        @SerializedName("invoiceCRegNum")
        val invoiceCRegNum: String,
        @SerializedName("invoiceCTax")
        val invoiceCTax: String,
        @SerializedName("invoiceCompanyAddress")
        val invoiceCompanyAddress: String,
        @SerializedName("invoiceCompanyName")
        val invoiceCompanyName: String,
        @SerializedName("invoiceCompanyOwner")
        val invoiceCompanyOwner: String,
        @SerializedName("invoiceFixFee")
        val invoiceFixFee: String,
        @SerializedName("invoiceLogo")
        val invoiceLogo: String,
        @SerializedName("invoicePrefix")
        val invoicePrefix: String,
        @SerializedName("invoiceVat")
        val invoiceVat: Int,
        @SerializedName("licenseType")
        val licenseType: String,
        @SerializedName("loginBackground")
        val loginBackground: String,
        @SerializedName("loginBackgroundType")
        val loginBackgroundType: String,
        @SerializedName("maintenanceMode")
        val maintenanceMode: Int,
        @SerializedName("negativeCredits")
        val negativeCredits: Any?,
        @SerializedName("notPenaltyHours")
        val notPenaltyHours: String,
        @SerializedName("officialEmail")
        val officialEmail: String,
        @SerializedName("officialLogo")
        val officialLogo: String,
        @SerializedName("officialTitle")
        val officialTitle: String,
        @SerializedName("packFiltering")
        val packFiltering: Int,
        @SerializedName("paymentMethods")
        val paymentMethods: String,
        @SerializedName("paypalEmail")
        val paypalEmail: String,
        @SerializedName("premiumPackageNextWeek")
        val premiumPackageNextWeek: String,
        @SerializedName("profileEdit")
        val profileEdit: Int,
        @SerializedName("registrationLocked")
        val registrationLocked: Boolean,
        @SerializedName("registrationLockedMessage")
        val registrationLockedMessage: String,
        @SerializedName("standardPackageNextWeek")
        val standardPackageNextWeek: String,
        @SerializedName("stripeEmail")
        val stripeEmail: String,
        @SerializedName("timeZone")
        val timeZone: String,
        @SerializedName("timerShow")
        val timerShow: Boolean,
        @SerializedName("transactionFee")
        val transactionFee: String,
        @SerializedName("transactionFix")
        val transactionFix: String,
        @SerializedName("updatedAt")
        val updatedAt: String,
        @SerializedName("bookAppointmentDays")
        val bookAppointmentDays: Int? = 0,
        @SerializedName("qrCodeMinBefore")
        val qrCodeMinBefore: Int? = 0,
        @SerializedName("qrCodeMinAfter")
        val qrCodeMinAfter: Int? = 0,
        @SerializedName("showClassAvailabilityToCustomer")
        val showClassAvailabilityToCustomer: Boolean? = false,
        @SerializedName("allowToChangeProfileImage")
        val allowToChangeProfileImage: Boolean? = false,
        @SerializedName("showToCustomerSubscriptionDetails")
        val showToCustomerSubscriptionDetails: Boolean? = false,
        @SerializedName("countryCode")
        val countryCode: String?,
        @SerializedName("enableCustomerEditProfile")
        val enableCustomerEditProfile: Boolean? = false
    )
}
