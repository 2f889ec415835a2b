package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** The studio's data, in memory, seeded at start with a small studio. */
public final class Studio {
    static final String PERMISSIONS = "addNewAdmin addNewInstructor addNewReceptionist addSubscription addUserToClassEvent"
            + " allowManageVenueReservation allowVenueReservation buySubscription cancelAttendance cancelClassEvent cancelInvoice"
            + " cancelReservation createClass createClassEvent createClient createEvent createInvoice createTrainningProgram"
            + " createVenue deleteAdmin deleteClass deleteClassEvent deleteClient deleteInstructor deleteReceptionist"
            + " deleteSubscription deleteUserFromClassEvent editAdmin editClass editClassEvent editMedicalHistory editProfile"
            + " editReceptionist editSubscription freezeCustomerSubscription ManageAppointmentCalendar manageDropInCalendar"
            + " markInvoicesAsPaid openInstructorProfile openProfile registerAttendance renewCustomerSubscription seeAllClasses"
            + " showAppointmentSummary showAppointmentsSummaryReport showCalendar showCalendarSettings showCheckinReport"
            + " showClasses showClassesSummaryReport showClientInvoices showClients showClientsInvoices showCustomerDetails"
            + " showDashboard showEmailSettings showExpensesReport showFinancials showGeneralSettings"
            + " showInstallmentAnalysisReport showInvoices showInvoicesSettings showLayoutSettings showMarketingTool"
            + " showMarketingToolCoupon showMarketingToolEmails showMarketingToolSms showMartialArts showNewRegistrations"
            + " showPaymentSettings showReports showRetail showSalesPerUserReport showSalesReport showScan"
            + " showScannerSettings showStaff showSubscriptionRenewal showSubscriptions showSubscriptionsReport"
            + " showSystemSettings showTrainingProgram showVenues updateCustomerInformation updateSettings";

    /** What a receptionist may not do; an administrator may do everything. */
    static final Set<String> RECEPTION_DENIED = Set.of("showDashboard", "showFinancials", "showRetail", "showInvoices",
            "showClientsInvoices", "deleteClient", "deleteUserFromClassEvent", "createClassEvent", "editClassEvent",
            "deleteClassEvent", "cancelClassEvent", "cancelInvoice", "addNewAdmin", "deleteAdmin", "editAdmin");

    /** A staff member who can sign in. */
    public static final class Staff {
        public final int id;
        public final String email;
        public String password;
        public final String firstname;
        public final String lastname;
        public final String role;
        /** The push (FCM) token the app last uploaded for this staff member. */
        public String fcmToken;
        /** A closed account keeps its e-mail and password but is no longer offered at sign-in. */
        public boolean active = true;

        Staff(int id, String email, String password, String firstname, String lastname, String role) {
            this.id = id;
            this.email = email;
            this.password = password;
            this.firstname = firstname;
            this.lastname = lastname;
            this.role = role;
        }

        public boolean may(String permission) {
            return role.equals("admin") || !RECEPTION_DENIED.contains(permission);
        }
    }

    public final String url;
    public final String name = "AlteRen Studio";
    public final List<Staff> staff = new ArrayList<>();
    private final Map<String, Staff> accessTokens = new HashMap<>();
    private final Map<String, Staff> refreshTokens = new HashMap<>();
    /** The one-time codes of password resets in progress, by e-mail: what the e-mail or SMS to the staff member holds. */
    public final Map<String, String> resetCodes = new HashMap<>();
    final Catalog catalog = new Catalog(LocalDate.now());
    /** SMS and in-app messages sent to clients, each with its "channel" and the client ids. */
    public final List<JsonObject> campaigns = new ArrayList<>();

    Studio(String url) {
        this.url = url;
        staff.add(new Staff(1, "admin@studio.example", "secret1", "Anna", "Admin", "admin"));
        staff.add(new Staff(2, "desk@studio.example", "secret2", "Rita", "Reception", "receptionist"));
        // One person with two staff accounts under one e-mail, and one whose only account is closed.
        staff.add(new Staff(3, "coach@studio.example", "secret3", "Cole", "Coach", "admin"));
        staff.add(new Staff(4, "coach@studio.example", "secret3", "Cole", "Desk", "receptionist"));
        Staff former = new Staff(5, "former@studio.example", "secret5", "Fay", "Former", "receptionist");
        former.active = false;
        staff.add(former);
    }

    /** Adds a client to the studio (a client who signed up in the clients' own app); returns its id. */
    public int addClient(String firstname, String lastname, String email) {
        synchronized (catalog) {
            return catalog.client(firstname, lastname, email, "1990-01-01").get("id").getAsInt();
        }
    }

    public Staff staffByEmail(String email) {
        for (Staff member : staff) {
            if (member.email.equalsIgnoreCase(email == null ? "" : email.trim())) {
                return member;
            }
        }
        return null;
    }

    Staff staffForToken(String token) {
        synchronized (accessTokens) {
            return accessTokens.get(token);
        }
    }

    /** Issues a new access and refresh token for the staff member: the account data of a sign-in. */
    JsonObject signIn(Staff member) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        synchronized (accessTokens) {
            accessTokens.put(access, member);
            refreshTokens.put(refresh, member);
        }
        JsonObject account = new JsonObject();
        account.addProperty("access_token", access);
        account.addProperty("refresh_token", refresh);
        account.addProperty("expires_in", 3600);
        account.addProperty("token_type", "Bearer");
        account.addProperty("email", member.email);
        account.addProperty("userId", member.id);
        JsonArray roles = new JsonArray();
        roles.add(member.role);
        account.add("roles", roles);
        JsonArray endpoints = new JsonArray();
        endpoints.add(url);
        account.add("allowedEndPoints", endpoints);
        JsonObject profile = new JsonObject();
        profile.addProperty("id", member.id);
        profile.addProperty("firstname", member.firstname);
        profile.addProperty("lastname", member.lastname);
        profile.addProperty("defaultGymId", 1);
        account.add("profile", profile);
        return account;
    }

    /** Trades a refresh token for new tokens; the old refresh token is spent. Null if unknown. */
    JsonObject refresh(String refreshToken) {
        Staff member;
        synchronized (accessTokens) {
            member = refreshTokens.remove(refreshToken);
        }
        return member == null ? null : signIn(member);
    }

    JsonObject permissions(Staff member) {
        JsonObject permissions = new JsonObject();
        for (String permission : PERMISSIONS.split(" ")) {
            permissions.addProperty(permission, member.may(permission));
        }
        permissions.addProperty("id", member.id);
        permissions.addProperty("role", member.role);
        permissions.addProperty("createdAt", "2024-01-08 09:00:00");
        permissions.addProperty("updatedAt", "2024-01-08 09:00:00");
        return permissions;
    }

    JsonObject gymSettings() {
        JsonObject settings = new JsonObject();
        settings.addProperty("id", 1);
        settings.addProperty("officialTitle", name);
        settings.addProperty("officialEmail", "hello@studio.example");
        settings.addProperty("officialLogo", "");
        settings.addProperty("defaultCurrency", "EUR");
        settings.addProperty("defaultCurrencyCode", "EUR");
        settings.addProperty("defaultLang", "en");
        settings.addProperty("countryCode", "DE");
        settings.addProperty("timeZone", "Europe/Berlin");
        settings.addProperty("dateTimeFormat", "dd.MM.yyyy HH:mm");
        settings.addProperty("calAllowedWeeks", 4);
        settings.addProperty("calStart", "06:00");
        settings.addProperty("calEnd", "22:00");
        settings.addProperty("calCancelationHours", "12");
        settings.addProperty("calPackages", "");
        settings.addProperty("calRowsHeight", "60");
        settings.addProperty("calSpecialDay", "");
        settings.addProperty("calStandardDay", "");
        settings.addProperty("cancelationAllowedHours", 12);
        settings.addProperty("cancelationPeriod", 24);
        settings.addProperty("classReminder", "2");
        settings.addProperty("bookAppointmentDays", 30);
        settings.addProperty("paymentMethods", "cash,subscription");
        settings.addProperty("gateway", "none");
        settings.addProperty("licenseType", "standard");
        settings.addProperty("createdAt", "2024-01-08 09:00:00");
        settings.addProperty("updatedAt", "2024-01-08 09:00:00");
        return settings;
    }
}
