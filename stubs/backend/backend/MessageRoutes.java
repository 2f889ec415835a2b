/*
 * Serves staff notifications, the staff inbox, client campaigns and the staff profile from
 * in-memory lists, which the constructor seeds with three notifications and three e-mails. Only
 * notifications whose kind has a key are kept and listed. Campaign posts are only checked and
 * appended to the studio's campaigns, and a push token is only stored on the staff member.
 */
package backend;

import backend.StudioServer.Call;
import backend.StudioServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/** What reaches the staff and what they send: notifications, the inbox, campaigns to clients; the staff member's profile and push token. */
final class MessageRoutes {
    /** Kinds of notification. */
    static final int PURCHASE = 1;
    static final int EXPIRING = 2;
    static final int NEW_CLIENT = 3;
    static final int APPOINTMENT = 4;
    static final int DROP_IN = 5;
    static final int EMAIL = 6;

    private final Studio studio;
    private final Catalog catalog;
    /** Newest last; each has notificationStatus 0 (unread) or 1 (read). */
    final List<JsonObject> notifications = new ArrayList<>();
    /** The staff inbox: e-mails with their "email_receiver"; status "0" unread, "1" read. */
    final List<JsonObject> emails = new ArrayList<>();

    MessageRoutes(Studio studio, ClientRoutes sales) {
        this.studio = studio;
        this.catalog = studio.catalog;
        List<JsonObject> clients = catalog.clients;
        JsonObject tenClasses = sales.packages.get(0);
        at(notify(clients.get(0), PURCHASE, "Lena Fischer bought 10 classes", tenClasses.get("id").getAsInt(),
                tenClasses.get("name").getAsString()), 5);
        at(notify(clients.get(3), NEW_CLIENT, "Paul Meyer joined the studio", 0, ""), 3);
        at(notify(clients.get(1), EMAIL, "Jonas Weber sent an e-mail", 0, ""), 1);
        email("admin@studio.example", "lena@mail.example", "Lena", "Fischer", "Invoice question",
                "Hello, could you send me the invoice for my 10 classes again? Thanks, Lena", 2, "1");
        email("admin@studio.example", "jonas@mail.example", "Jonas", "Weber", "Knee",
                "Hi, my knee is better, I would like to join the evening rides again.", 1, "0");
        email("desk@studio.example", "sara@mail.example", "Sara", "Novak", "Friend",
                "Can I bring a friend to the ride tonight?", 0, "0");
    }

    private static void at(JsonObject item, int daysAgo) {
        String when = Catalog.DATE_TIME.format(LocalDateTime.now().minusDays(daysAgo).withNano(0));
        item.addProperty("createdAt", when);
        item.addProperty("updatedAt", when);
    }

    /** The message key the app reads for a kind of notification (NotificationRow knows these three), or null. */
    static String key(int type) {
        return type == PURCHASE ? "NewSubscription" : type == NEW_CLIENT ? "ANewClientRegistered" : type == EMAIL ? "YouHaveANewEmail" : null;
    }

    /**
     * Adds a notification about the client; a package it concerns is named in its context (id 0 and "" if none).
     * The app reads the message as a key and builds its text from the context, so only the kinds with a key are
     * listed; the free text (message) only says what happened to a reader of the caller.
     */
    JsonObject notify(JsonObject client, int type, String message, int packageId, String packageName) {
        int clientId = client.get("id").getAsInt();
        String now = Catalog.DATE_TIME.format(LocalDateTime.now());
        JsonObject context = new JsonObject();
        context.addProperty("customerId", clientId);
        context.addProperty("name", client.get("fullname").getAsString());
        context.addProperty("packageId", packageId);
        context.addProperty("packageName", packageName);
        context.addProperty("profileId", clientId);
        JsonObject customer = new JsonObject();
        customer.addProperty("id", clientId);
        customer.addProperty("profileId", clientId);
        customer.addProperty("status", client.get("status").getAsInt());
        customer.addProperty("isDeleted", false);
        customer.addProperty("createdAt", client.get("created").getAsString());
        customer.addProperty("updatedAt", client.get("updated").getAsString());
        JsonObject profile = new JsonObject();
        for (String member : new String[]{"address", "city", "email", "firstname", "lastname", "phone", "phoneCountryCode",
                "postcode", "profileImage"}) {
            profile.add(member, client.get(member));
        }
        profile.addProperty("id", clientId);
        profile.addProperty("userId", clientId);
        profile.addProperty("language", "en");
        profile.addProperty("createdAt", client.get("created").getAsString());
        profile.addProperty("updatedAt", client.get("updated").getAsString());
        JsonObject data = new JsonObject();
        data.add("context", context);
        data.add("customer", customer);
        data.add("profile", profile);
        JsonObject notification = new JsonObject();
        notification.addProperty("id", catalog.newId());
        notification.addProperty("message", key(type));
        notification.addProperty("notificationType", type);
        notification.addProperty("notificationStatus", 0);
        notification.addProperty("profileId", String.valueOf(clientId));
        notification.add("notificationData", data);
        notification.addProperty("createdAt", now);
        notification.addProperty("updatedAt", now);
        if (key(type) != null) {
            synchronized (catalog) {
                notifications.add(notification);
            }
        }
        return notification;
    }

    private void email(String to, String from, String firstname, String lastname, String subject, String body, int daysAgo,
                       String status) {
        JsonObject email = new JsonObject();
        email.addProperty("email_id", catalog.newId());
        email.addProperty("email_receiver", to);
        email.addProperty("email_sender", from);
        email.addProperty("sender_name", firstname);
        email.addProperty("sender_surname", lastname);
        email.addProperty("email_subject", subject);
        email.addProperty("email_body", body);
        email.addProperty("email_time", Catalog.DATE_TIME.format(LocalDateTime.now().minusDays(daysAgo).withNano(0)));
        email.addProperty("status", status);
        emails.add(email);
    }

    void register(StudioServer server) {
        server.route("GET", "api/notifications", call -> {
            int limit = call.field("limit") == null ? 0 : Integer.parseInt(call.field("limit"));
            JsonArray found = new JsonArray();
            synchronized (catalog) {
                for (int i = notifications.size() - 1; i >= 0 && (limit <= 0 || found.size() < limit); i--) {
                    found.add(notifications.get(i));
                }
            }
            return Reply.data(found);
        });
        server.route("GET", "api/mobile/emails", call -> Reply.data(Catalog.array(inbox(call.staff))));
        server.route("GET", "api/mobile/emails/has-unread-messages", call -> {
            int count = 0;
            for (JsonObject email : inbox(call.staff)) {
                count += "1".equals(email.get("status").getAsString()) ? 0 : 1;
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", count);
            return Reply.data(data);
        });
        server.route("POST", "api/mobile/emails/set-viewed/{emailId}", call -> {
            for (JsonObject email : inbox(call.staff)) {
                if (email.get("email_id").getAsInt() == call.pathInt(0)) {
                    synchronized (catalog) {
                        email.addProperty("status", "1");
                    }
                    return Reply.ok();
                }
            }
            return Reply.error(404, 404, "Not found");
        });
        server.route("POST", "api/campaigns", call -> send(call, "sms"));
        server.route("POST", "api/marketing-campaigns", call -> send(call, "inApp"));
        server.route("GET", "api/mobile/profile", call -> Reply.data(profile(call.staff, call.field("app_version"))));
        server.route("GET", "api/v2/profile/login-data", call -> Reply.data(loginData(call.staff)));
        server.route("POST", "api/mobile/profile/update-google-token", call -> {
            String token = call.field("token");
            if (token == null || token.trim().isEmpty()) {
                return Reply.error(400, 400, "A token is needed");
            }
            synchronized (studio) {
                call.staff.fcmToken = token.trim();
            }
            return Reply.ok();
        });
    }

    /** The staff member's e-mails, newest first. */
    private List<JsonObject> inbox(Studio.Staff member) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (catalog) {
            for (JsonObject email : emails) {
                if (email.get("email_receiver").getAsString().equalsIgnoreCase(member.email)) {
                    found.add(email);
                }
            }
        }
        found.sort((a, b) -> b.get("email_time").getAsString().compareTo(a.get("email_time").getAsString()));
        return found;
    }

    /** Keeps an SMS or in-app message to the clients named (at least one, all known) with its text. */
    private Reply send(Call call, String channel) {
        if (!call.staff.may("showMarketingTool")) {
            return Reply.error(403, 715, "Permission not allowed");
        }
        JsonObject request = call.body == null ? new JsonObject() : call.body.getAsJsonObject();
        String message = Catalog.textOf(request, "message");
        JsonArray clientIds = new JsonArray();
        synchronized (catalog) {
            if (request.has("customers") && request.get("customers").isJsonArray()) {
                for (JsonElement customer : request.getAsJsonArray("customers")) {
                    int id = Catalog.intOf(customer.getAsJsonObject(), "id");
                    if (Catalog.byId(catalog.clients, id) == null) {
                        return Reply.error(400, 400, "No such client: " + id);
                    }
                    clientIds.add(id);
                }
            }
            if (message.trim().isEmpty() || clientIds.isEmpty()) {
                return Reply.error(400, 400, "A message needs a text and at least one client");
            }
            JsonObject campaign = new JsonObject();
            campaign.addProperty("id", catalog.newId());
            campaign.addProperty("channel", channel);
            campaign.addProperty("subject", Catalog.textOf(request, "subject"));
            campaign.addProperty("message", message);
            campaign.addProperty("smsMessage", Catalog.textOf(request, "smsMessage"));
            campaign.addProperty("sendDate", Catalog.textOf(request, "sendDate"));
            campaign.addProperty("userId", Catalog.intOf(request, "userId"));
            campaign.addProperty("sentBy", call.staff.id);
            campaign.add("customers", clientIds);
            studio.campaigns.add(campaign);
            return Reply.data(campaign);
        }
    }

    private JsonArray gyms() {
        JsonObject gym = new JsonObject();
        gym.addProperty("id", 1);
        gym.addProperty("name", studio.name);
        JsonArray gyms = new JsonArray();
        gyms.add(gym);
        return gyms;
    }

    private JsonObject profile(Studio.Staff member, String appVersion) {
        JsonObject profile = new JsonObject();
        profile.addProperty("user_id", member.id);
        profile.addProperty("email", member.email);
        profile.addProperty("first_name", member.firstname);
        profile.addProperty("last_name", member.lastname);
        profile.addProperty("type", member.role);
        profile.addProperty("gym_id", 1);
        profile.addProperty("gymname", studio.name);
        profile.add("gyms", gyms());
        profile.add("active_packages", new JsonArray());
        profile.addProperty("member_since", "2024-01-08");
        profile.addProperty("image", "");
        profile.addProperty("hasWorkoutAccess", false);
        profile.addProperty("cal_allowed_weeks", "4");
        profile.addProperty("cal_allowed_days", 28);
        profile.addProperty("cal_visibility_days", 28);
        profile.addProperty("calendar_days_ahead", 28);
        // The replacement knows no newer app: the version the app reports is the latest.
        profile.addProperty("last_version", appVersion == null ? "" : appVersion);
        profile.addProperty("must_update", false);
        profile.addProperty("is_update_mandatory", false);
        profile.addProperty("version_description", "");
        return profile;
    }

    private JsonObject loginData(Studio.Staff member) {
        JsonObject data = new JsonObject();
        data.addProperty("user_id", member.id);
        data.addProperty("profileId", member.id);
        data.addProperty("email", member.email);
        data.addProperty("first_name", member.firstname);
        data.addProperty("last_name", member.lastname);
        data.addProperty("type", member.role);
        data.addProperty("status", "active");
        data.addProperty("verify_status", "verified");
        data.addProperty("picture_url", "");
        data.addProperty("created", "2024-01-08T09:00:00.000Z");
        data.add("gyms", gyms());
        return data;
    }
}
