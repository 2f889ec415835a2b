package backend;

import backend.StudioServer.Call;
import backend.StudioServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Drop-in bookings of classes: booking with cash (with visitors and a coupon), presence, removing visitors, rescheduling and cancelling. */
final class DropInRoutes {
    private static final int ACTIVE = 0;
    private static final int CANCELLED = 2;
    /** A class that takes place (classes count 1 as active, drop-ins 0). */
    private static final int CLASS_ACTIVE = 1;

    private final Catalog catalog;
    private final MessageRoutes messages;

    DropInRoutes(Catalog catalog, MessageRoutes messages) {
        this.catalog = catalog;
        this.messages = messages;
        // Sara comes to tonight's ride and brings Eva; Paul drops in to tomorrow's yoga.
        book(catalog.classes.get(3), catalog.clients.get(2), List.of("Eva"), 0);
        book(catalog.classes.get(4), catalog.clients.get(3), List.of(), 0);
    }

    void register(StudioServer server) {
        server.route("POST", "api/drop-in", this::bookWithCash);
        server.route("POST", "api/drop-in/register-user/{dropInId}", call -> {
            synchronized (catalog) {
                JsonObject dropIn = Catalog.byId(catalog.dropIns, call.pathInt(0));
                if (dropIn == null) {
                    return notFound();
                }
                cancel(dropIn);
                return Reply.ok();
            }
        });
        server.route("POST", "api/drop-in/remove/{eventId}", this::remove);
        server.route("GET", "api/class-events/can-reschedule-dropin-events/{eventId}", this::rescheduleOptions);
        server.route("POST", "api/drop-in/reschedule/{dropInId}/{classId}", this::reschedule);
        server.route("POST", "api/class-events/presence-dropin", call -> {
            synchronized (catalog) {
                JsonObject dropIn = call.field("dropinId") == null ? null : Catalog.byId(catalog.dropIns, Integer.parseInt(call.field("dropinId")));
                if (dropIn == null) {
                    return notFound();
                }
                // The app's presence picker sends absence, enrolled or present.
                dropIn.addProperty("attended", "present".equals(call.field("status")) || String.valueOf(call.field("status")).matches("[1-9][0-9]*"));
                dropIn.addProperty("updatedAt", now());
                return Reply.ok();
            }
        });
    }

    private static Reply notFound() {
        return Reply.error(404, 404, "Not found");
    }

    private static String now() {
        return Catalog.DATE_TIME.format(LocalDateTime.now());
    }

    /** Books a seat for the client and one for each visitor, at the drop-in price less the coupon's discount (percent). */
    private JsonObject book(JsonObject event, JsonObject client, List<String> friends, int discount) {
        JsonObject dropIn = new JsonObject();
        int id = catalog.newId();
        dropIn.addProperty("id", id);
        dropIn.addProperty("classEventId", event.get("id").getAsInt());
        dropIn.addProperty("customerId", client.get("id").getAsInt());
        dropIn.addProperty("status", ACTIVE);
        dropIn.addProperty("attended", false);
        dropIn.addProperty("paid", true);
        dropIn.addProperty("canceledByRole", false);
        float price = Catalog.DROP_IN_PRICE * (1 + friends.size()) * (100 - discount) / 100f;
        dropIn.addProperty("price", String.format(Locale.ROOT, "%.2f", price));
        dropIn.addProperty("createdAt", now());
        dropIn.addProperty("updatedAt", now());
        JsonArray visitors = new JsonArray();
        for (String name : friends) {
            JsonObject friend = new JsonObject();
            friend.addProperty("id", catalog.newId());
            friend.addProperty("dropinId", id);
            friend.addProperty("name", name);
            friend.addProperty("status", ACTIVE);
            friend.addProperty("attended", false);
            friend.addProperty("createdAt", now());
            friend.addProperty("updatedAt", now());
            visitors.add(friend);
        }
        dropIn.add("friends", visitors);
        catalog.dropIns.add(dropIn);
        return dropIn;
    }

    private Reply bookWithCash(Call call) {
        JsonObject request = call.body == null ? new JsonObject() : call.body.getAsJsonObject();
        List<String> friends = new ArrayList<>();
        if (request.has("friends") && request.get("friends").isJsonArray()) {
            for (JsonElement name : request.getAsJsonArray("friends")) {
                if (!name.getAsString().trim().isEmpty()) {
                    friends.add(name.getAsString().trim());
                }
            }
        }
        synchronized (catalog) {
            JsonObject event = Catalog.byId(catalog.classes, Catalog.intOf(request, "classEventId"));
            JsonObject client = Catalog.byId(catalog.clients, Catalog.intOf(request, "customerId"));
            if (event == null || client == null) {
                return Reply.error(400, 400, "Unknown class or client");
            }
            if (event.get("status").getAsInt() != CLASS_ACTIVE || Catalog.start(event).isBefore(LocalDateTime.now())) {
                return Reply.error(400, 400, "The class is cancelled or over");
            }
            if (catalog.placesLeft(event) < 1 + friends.size()) {
                return Reply.error(400, 400, "No seats left");
            }
            JsonObject coupon = null;
            String code = Catalog.textOf(request, "couponCode");
            if (!code.isEmpty()) {
                coupon = AppointmentRoutes.validCoupon(catalog, code, "dropIn");
                if (coupon == null) {
                    return Reply.error(400, 400, "This coupon is not valid");
                }
                coupon.addProperty("uses", coupon.get("uses").getAsInt() + 1);
            }
            JsonObject dropIn = book(event, client, friends, coupon == null ? 0 : coupon.get("discount").getAsInt());
            messages.notify(client, MessageRoutes.DROP_IN, client.get("fullname").getAsString() + " dropped in to "
                    + event.get("trainningCourseName").getAsString(), 0, "");
            return Reply.data(dropIn);
        }
    }

    private void cancel(JsonObject dropIn) {
        dropIn.addProperty("status", CANCELLED);
        dropIn.addProperty("canceledByRole", true);
        dropIn.addProperty("updatedAt", now());
    }

    /** With visitorIds: removes those visitors from the class's drop-ins. Without: cancels the class's drop-ins. */
    private Reply remove(Call call) {
        JsonArray visitorIds = call.body != null && call.body.isJsonObject() && call.body.getAsJsonObject().has("visitorIds")
                ? call.body.getAsJsonObject().getAsJsonArray("visitorIds") : null;
        int removed = 0;
        synchronized (catalog) {
            for (JsonObject dropIn : catalog.dropIns) {
                if (dropIn.get("classEventId").getAsInt() != call.pathInt(0) || dropIn.get("status").getAsInt() != ACTIVE) {
                    continue;
                }
                if (visitorIds == null) {
                    cancel(dropIn);
                    removed++;
                    continue;
                }
                for (JsonElement element : dropIn.getAsJsonArray("friends")) {
                    JsonObject friend = element.getAsJsonObject();
                    if (visitorIds.contains(friend.get("id")) && friend.get("status").getAsInt() == ACTIVE) {
                        friend.addProperty("status", CANCELLED);
                        friend.addProperty("updatedAt", now());
                        removed++;
                    }
                }
            }
        }
        return removed == 0 ? notFound() : Reply.ok();
    }

    /** The later active classes of the same course that the class's drop-ins could move to. */
    private Reply rescheduleOptions(Call call) {
        JsonArray options = new JsonArray();
        synchronized (catalog) {
            JsonObject event = Catalog.byId(catalog.classes, call.pathInt(0));
            if (event == null) {
                return notFound();
            }
            List<JsonObject> later = new ArrayList<>();
            for (JsonObject other : catalog.classes) {
                if (other != event && other.get("trainningCourseId").equals(event.get("trainningCourseId"))
                        && other.get("status").getAsInt() == CLASS_ACTIVE && Catalog.start(other).isAfter(LocalDateTime.now())) {
                    later.add(other);
                }
            }
            later.sort((a, b) -> Catalog.start(a).compareTo(Catalog.start(b)));
            for (JsonObject other : later) {
                JsonObject option = Catalog.without(other, "reservations", "trainningRoomName", "isAppointment");
                option.addProperty("allowDropIn", catalog.placesLeft(other) > 0);
                option.addProperty("classLevel", 0);
                option.addProperty("dropInPrice", String.format(Locale.ROOT, "%.2f", Catalog.DROP_IN_PRICE));
                option.add("dropinReservations", reservationsOf(catalog, other.get("id").getAsInt()));
                options.add(option);
            }
        }
        return Reply.data(options);
    }

    /** Moves the drop-in (with its visitors) to another active, later class of the same course with room for them. */
    private Reply reschedule(Call call) {
        synchronized (catalog) {
            JsonObject dropIn = Catalog.byId(catalog.dropIns, call.pathInt(0));
            JsonObject target = Catalog.byId(catalog.classes, call.pathInt(1));
            if (dropIn == null || target == null || dropIn.get("status").getAsInt() != ACTIVE) {
                return notFound();
            }
            JsonObject current = Catalog.byId(catalog.classes, dropIn.get("classEventId").getAsInt());
            if (current != null && !current.get("trainningCourseId").equals(target.get("trainningCourseId"))) {
                return Reply.error(400, 400, "A drop-in moves only to a class of the same course");
            }
            if (target.get("status").getAsInt() != CLASS_ACTIVE || Catalog.start(target).isBefore(LocalDateTime.now())
                    || catalog.placesLeft(target) < 1 + Catalog.activeFriends(dropIn)) {
                return Reply.error(400, 400, "The class has no room for this drop-in");
            }
            dropIn.addProperty("classEventId", target.get("id").getAsInt());
            dropIn.addProperty("updatedAt", now());
            return Reply.ok();
        }
    }

    /** The class's active drop-ins as the class details list them, with the client's name and the active visitors. */
    static JsonArray reservationsOf(Catalog catalog, int classId) {
        JsonArray found = new JsonArray();
        JsonObject event = Catalog.byId(catalog.classes, classId);
        for (JsonObject dropIn : catalog.dropIns) {
            if (dropIn.get("classEventId").getAsInt() != classId || dropIn.get("status").getAsInt() != ACTIVE) {
                continue;
            }
            JsonObject copy = dropIn.deepCopy();
            JsonArray friends = new JsonArray();
            for (JsonElement friend : dropIn.getAsJsonArray("friends")) {
                if (friend.getAsJsonObject().get("status").getAsInt() == ACTIVE) {
                    friends.add(friend);
                }
            }
            copy.add("friends", friends);
            JsonObject client = Catalog.byId(catalog.clients, dropIn.get("customerId").getAsInt());
            copy.addProperty("firstname", client == null ? "" : client.get("firstname").getAsString());
            copy.addProperty("lastname", client == null ? "" : client.get("lastname").getAsString());
            copy.addProperty("needAssistant", false);
            copy.addProperty("remarks", "");
            copy.addProperty("isEventCanceled", event != null && event.get("status").getAsInt() == CANCELLED);
            found.add(copy);
        }
        return found;
    }
}
