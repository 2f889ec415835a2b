/*
 * Models a JSON permissions response for Gson: the outer object's "data" member is read into a
 * nested data class, and each property there is bound to one JSON key by its @SerializedName
 * string. Most properties are Boolean flags; the rest are id, role, createdAt and updatedAt. The
 * outer class only wraps that nested object and extends BaseDao. Gson binds by the annotation
 * strings, so renaming a Kotlin property is harmless, but changing a string changes which JSON key
 * is read.
 */
package com.alteren.network.responsedaos

import com.google.gson.annotations.SerializedName

/**
 * Gson fills data from the "data" key. This class has no no-argument constructor, so Gson builds
 * it without running the constructor. If the key is absent or null, data ends up null at runtime
 * even though its declared type is non-null, and reading any permission through it then throws.
 */
class UserPermissionsDao(

    @SerializedName("data")
    val data: UserPermissionsDaoData

) : BaseDao() {

    /**
     * Holds one flag per permission, plus id, role and the two timestamp strings. A key missing
     * from the JSON is not rejected: Gson leaves that field at its JVM default, which is false for
     * a Boolean, 0 for id and null for a String. So an absent permission reads the same as a
     * denied one. Two annotations differ from their property names: "ManageAppointmentCalendar"
     * starts with a capital M, and "createTrainningProgram" is spelled as it stands.
     * showClientInvoices and showClientsInvoices are bound to two different keys and stay
     * separate. showDashboard is the only var here and can be reassigned after parsing. Every
     * other field is read-only. Because this is a data class, equals, hashCode and copy cover all
     * fields, timestamps included, so two responses with the same flags but different updatedAt
     * are not equal.
     */
    data class UserPermissionsDaoData(

        @SerializedName("addNewAdmin")
        val addNewAdmin: Boolean,

        @SerializedName("addNewInstructor")
        val addNewInstructor: Boolean,

        @SerializedName("addNewReceptionist")
        val addNewReceptionist: Boolean,

        @SerializedName("addSubscription")
        val addSubscription: Boolean,

        @SerializedName("addUserToClassEvent")
        val addUserToClassEvent: Boolean,

        @SerializedName("allowManageVenueReservation")
        val allowManageVenueReservation: Boolean,

        @SerializedName("allowVenueReservation")
        val allowVenueReservation: Boolean,

        @SerializedName("buySubscription")
        val buySubscription: Boolean,

        @SerializedName("cancelAttendance")
        val cancelAttendance: Boolean,

        @SerializedName("cancelClassEvent")
        val cancelClassEvent: Boolean,

        @SerializedName("cancelInvoice")
        val cancelInvoice: Boolean,

        @SerializedName("cancelReservation")
        val cancelReservation: Boolean,

        @SerializedName("createClass")
        val createClass: Boolean,

        @SerializedName("createClassEvent")
        val createClassEvent: Boolean,

        @SerializedName("createClient")
        val createClient: Boolean,

        @SerializedName("createEvent")
        val createEvent: Boolean,

        @SerializedName("createInvoice")
        val createInvoice: Boolean,

        @SerializedName("createTrainningProgram")
        val createTrainningProgram: Boolean,

        @SerializedName("createVenue")
        val createVenue: Boolean,

        @SerializedName("createdAt")
        val createdAt: String,

        @SerializedName("deleteAdmin")
        val deleteAdmin: Boolean,

        @SerializedName("deleteClass")
        val deleteClass: Boolean,

        @SerializedName("deleteClassEvent")
        val deleteClassEvent: Boolean,

        @SerializedName("deleteClient")
        val deleteClient: Boolean,

        @SerializedName("deleteInstructor")
        val deleteInstructor: Boolean,

        @SerializedName("deleteReceptionist")
        val deleteReceptionist: Boolean,

        @SerializedName("deleteSubscription")
        val deleteSubscription: Boolean,

        @SerializedName("deleteUserFromClassEvent")
        val deleteUserFromClassEvent: Boolean,

        @SerializedName("editAdmin")
        val editAdmin: Boolean,

        @SerializedName("editClass")
        val editClass: Boolean,

        @SerializedName("editClassEvent")
        val editClassEvent: Boolean,

        @SerializedName("editMedicalHistory")
        val editMedicalHistory: Boolean,

        @SerializedName("editProfile")
        val editProfile: Boolean,

        @SerializedName("editReceptionist")
        val editReceptionist: Boolean,

        @SerializedName("editSubscription")
        val editSubscription: Boolean,

        @SerializedName("freezeCustomerSubscription")
        val freezeCustomerSubscription: Boolean,

        @SerializedName("id")
        val id: Int,

        @SerializedName("ManageAppointmentCalendar")
        val manageAppointmentCalendar: Boolean,

        @SerializedName("manageDropInCalendar")
        val manageDropInCalendar: Boolean,

        @SerializedName("markInvoicesAsPaid")
        val markInvoicesAsPaid: Boolean,

        @SerializedName("openInstructorProfile")
        val openInstructorProfile: Boolean,

        @SerializedName("openProfile")
        val openProfile: Boolean,

        @SerializedName("registerAttendance")
        val registerAttendance: Boolean,

        @SerializedName("renewCustomerSubscription")
        val renewCustomerSubscription: Boolean,

        @SerializedName("role")
        val role: String,

        @SerializedName("seeAllClasses")
        val seeAllClasses: Boolean,

        @SerializedName("showAppointmentSummary")
        val showAppointmentSummary: Boolean,

        @SerializedName("showAppointmentsSummaryReport")
        val showAppointmentsSummaryReport: Boolean,

        @SerializedName("showCalendar")
        val showCalendar: Boolean,

        @SerializedName("showCalendarSettings")
        val showCalendarSettings: Boolean,

        @SerializedName("showCheckinReport")
        val showCheckinReport: Boolean,

        @SerializedName("showClasses")
        val showClasses: Boolean,

        @SerializedName("showClassesSummaryReport")
        val showClassesSummaryReport: Boolean,

        @SerializedName("showClientInvoices")
        val showClientInvoices: Boolean,

        @SerializedName("showClients")
        val showClients: Boolean,

        @SerializedName("showClientsInvoices")
        val showClientsInvoices: Boolean,

        @SerializedName("showCustomerDetails")
        val showCustomerDetails: Boolean,

        @SerializedName("showDashboard")
        var showDashboard: Boolean,

        @SerializedName("showEmailSettings")
        val showEmailSettings: Boolean,

        @SerializedName("showExpensesReport")
        val showExpensesReport: Boolean,

        @SerializedName("showFinancials")
        val showFinancials: Boolean,

        @SerializedName("showGeneralSettings")
        val showGeneralSettings: Boolean,

        @SerializedName("showInstallmentAnalysisReport")
        val showInstallmentAnalysisReport: Boolean,

        @SerializedName("showInvoices")
        val showInvoices: Boolean,

        @SerializedName("showInvoicesSettings")
        val showInvoicesSettings: Boolean,

        @SerializedName("showLayoutSettings")
        val showLayoutSettings: Boolean,

        @SerializedName("showMarketingTool")
        val showMarketingTool: Boolean,

        @SerializedName("showMarketingToolCoupon")
        val showMarketingToolCoupon: Boolean,

        @SerializedName("showMarketingToolEmails")
        val showMarketingToolEmails: Boolean,

        @SerializedName("showMarketingToolSms")
        val showMarketingToolSms: Boolean,

        @SerializedName("showMartialArts")
        val showMartialArts: Boolean,

        @SerializedName("showNewRegistrations")
        val showNewRegistrations: Boolean,

        @SerializedName("showPaymentSettings")
        val showPaymentSettings: Boolean,

        @SerializedName("showReports")
        val showReports: Boolean,

        @SerializedName("showRetail")
        val showRetail: Boolean,

        @SerializedName("showSalesPerUserReport")
        val showSalesPerUserReport: Boolean,

        @SerializedName("showSalesReport")
        val showSalesReport: Boolean,

        @SerializedName("showScan")
        val showScan: Boolean,

        @SerializedName("showScannerSettings")
        val showScannerSettings: Boolean,

        @SerializedName("showStaff")
        val showStaff: Boolean,

        @SerializedName("showSubscriptionRenewal")
        val showSubscriptionRenewal: Boolean,

        @SerializedName("showSubscriptions")
        val showSubscriptions: Boolean,

        @SerializedName("showSubscriptionsReport")
        val showSubscriptionsReport: Boolean,

        @SerializedName("showSystemSettings")
        val showSystemSettings: Boolean,

        @SerializedName("showTrainingProgram")
        val showTrainingProgram: Boolean,

        @SerializedName("showVenues")
        val showVenues: Boolean,

        @SerializedName("updateCustomerInformation")
        val updateCustomerInformation: Boolean,

        @SerializedName("updateSettings")
        val updateSettings: Boolean,

        @SerializedName("updatedAt")
        val updatedAt: String
    )
}
