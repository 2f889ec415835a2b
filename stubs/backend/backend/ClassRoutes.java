package backend;

import backend.StudioServer.Call;
import backend.StudioServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The studio's catalog: courses, instructors, venues, clients and classes. */
final class ClassRoutes {
    private static final DateTimeFormatter QUERY = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT);
    /** A class's status: 1 active, 2 cancelled; a registration's also 3 absent. */
    private static final int ACTIVE = 1;
    private static final int CANCELLED = 2;
    private static final int ABSENT = 3;

    private final Catalog catalog;
    /** The sales, whose subscriptions let clients register to classes. */
    private final ClientRoutes sales;

    ClassRoutes(Catalog catalog, ClientRoutes sales) {
        this.catalog = catalog;
        this.sales = sales;
    }

    void register(StudioServer server) {
        server.route("GET", "api/trainning-courses", call -> list(catalog.courses));
        server.route("GET", "api/trainning-rooms", call -> list(catalog.venues));
        server.route("GET", "api/instructors", call -> list(catalog.instructors));
        server.route("GET", "api/customers", call -> list(catalog.clients));
        server.route("GET", "api/customers/clients-list-paged", this::clientsPage);
        server.route("POST", "api/customers", this::addClient);
        server.route("DELETE", "api/customers/{clientId}", call -> {
            if (!call.staff.may("deleteClient")) {
                return Reply.error(403, 715, "Permission not allowed");
            }
            synchronized (catalog) {
                return catalog.clients.remove(Catalog.byId(catalog.clients, call.pathInt(0))) ? Reply.ok() : notFound();
            }
        });
        server.route("GET", "api/class-events", this::classesBetween);
        server.route("GET", "api/class-events/registration-view-model-web/{classId}", this::classDetails);
        server.route("POST", "api/class-events", call -> saveClass(call, null));
        server.route("PUT", "api/class-events/{classId}", call -> {
            synchronized (catalog) {
                JsonObject event = Catalog.byId(catalog.classes, call.pathInt(0));
                return event == null ? notFound() : saveClass(call, event);
            }
        });
        server.route("DELETE", "api/class-events/cancel-class/{classId}", call -> call.staff.may("cancelClassEvent")
                ? setStatus(call, CANCELLED) : Reply.error(403, 715, "Permission not allowed"));
        server.route("POST", "api/class-events/reactivate-canceled-event/{classId}", call -> setStatus(call, ACTIVE));
        server.route("DELETE", "api/class-events/delete-class/{classId}", call -> {
            if (!call.staff.may("deleteClassEvent")) {
                return Reply.error(403, 715, "Permission not allowed");
            }
            synchronized (catalog) {
                return catalog.classes.remove(Catalog.byId(catalog.classes, call.pathInt(0))) ? Reply.ok() : notFound();
            }
        });
        server.route("POST", "api/class-events/register-user", this::registerClient);
        server.route("GET", "api/class-event-rating/{classId}", this::reviews);
        server.route("GET", "api/class-events/similar-events/{classId}", this::similarEvents);
        server.route("DELETE", "api/class-events/register-user/{registrationId}", call -> {
            if (!call.staff.may("deleteUserFromClassEvent")) {
                return Reply.error(403, 715, "Permission not allowed");
            }
            synchronized (catalog) {
                JsonObject reservation = reservation(call.pathInt(0));
                if (reservation == null) {
                    return notFound();
                }
                reservation.addProperty("status", CANCELLED);
                return Reply.ok();
            }
        });
        server.route("POST", "api/class-events/presence", call -> {
            synchronized (catalog) {
                JsonObject reservation = reservation(Integer.parseInt(call.field("registrationId")));
                if (reservation == null) {
                    return notFound();
                }
                // The app sends the presence by name: absence, enrolled or present.
                String status = call.field("status");
                reservation.addProperty("attended", "present".equals(status) ? 1 : 0);
                reservation.addProperty("status", "absence".equals(status) ? ABSENT : ACTIVE);
                return Reply.ok();
            }
        });
    }

    /** The class's reviews, newest first, each with the reviewing client's name. */
    private Reply reviews(Call call) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (catalog) {
            for (JsonObject review : catalog.reviews) {
                if (review.get("classEventId").getAsInt() == call.pathInt(0)) {
                    JsonObject shown = review.deepCopy();
                    JsonObject customer = new JsonObject();
                    customer.addProperty("id", review.get("customerId").getAsInt());
                    customer.add("profile", Catalog.profile(Catalog.byId(catalog.clients, review.get("customerId").getAsInt())));
                    shown.add("customer", customer);
                    found.add(0, shown);
                }
            }
        }
        return Reply.data(Catalog.array(found));
    }

    /** The active classes of the same course that start after the given one. */
    private Reply similarEvents(Call call) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (catalog) {
            JsonObject event = Catalog.byId(catalog.classes, call.pathInt(0));
            if (event == null) {
                return notFound();
            }
            for (JsonObject other : catalog.classes) {
                if (other.get("trainningCourseId").getAsInt() == event.get("trainningCourseId").getAsInt()
                        && other.get("status").getAsInt() == ACTIVE && Catalog.start(other).isAfter(Catalog.start(event))) {
                    found.add(Catalog.without(other, "reservations"));
                }
            }
        }
        found.sort((a, b) -> a.get("occuranceDate").getAsString().compareTo(b.get("occuranceDate").getAsString()));
        return Reply.data(Catalog.array(found));
    }

    private Reply list(List<JsonObject> items) {
        synchronized (catalog) {
            return Reply.data(Catalog.array(items));
        }
    }

    private static Reply notFound() {
        return Reply.error(404, 404, "Not found");
    }

    /** One page of the clients whose name or e-mail holds the search text. */
    private Reply clientsPage(Call call) {
        String search = call.field("searchFilter") == null ? "" : call.field("searchFilter").toLowerCase(Locale.ROOT);
        int skip = call.field("skip") == null ? 0 : Integer.parseInt(call.field("skip"));
        int take = call.field("take") == null ? 20 : Integer.parseInt(call.field("take"));
        List<JsonObject> found = new ArrayList<>();
        synchronized (catalog) {
            for (JsonObject client : catalog.clients) {
                String text = (client.get("fullname").getAsString() + " " + client.get("email").getAsString()).toLowerCase(Locale.ROOT);
                if (text.contains(search)) {
                    found.add(client);
                }
            }
        }
        return Reply.data(Catalog.array(found.subList(Math.min(skip, found.size()), Math.min(skip + take, found.size()))));
    }

    private Reply addClient(Call call) {
        JsonObject profile = call.body == null ? new JsonObject() : call.body.getAsJsonObject();
        String firstname = text(profile, "firstname");
        String lastname = text(profile, "lastname");
        String email = text(profile, "email");
        if (firstname.isEmpty() || lastname.isEmpty() || email.isEmpty()) {
            return Reply.error(400, 400, "First name, last name and e-mail are required");
        }
        synchronized (catalog) {
            JsonObject client = catalog.client(firstname, lastname, email, text(profile, "dateOfBirth"));
            client.addProperty("created", Catalog.DATE_TIME.format(LocalDateTime.now()));
            client.addProperty("updated", Catalog.DATE_TIME.format(LocalDateTime.now()));
            for (String field : new String[]{"phone", "phoneCountryCode", "gender", "address", "city", "postcode"}) {
                client.addProperty(field, text(profile, field));
            }
        }
        return Reply.ok();
    }

    private static String text(JsonObject object, String member) {
        JsonElement value = object.get(member);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The classes that start between the query's start and end, earliest first. */
    private Reply classesBetween(Call call) {
        LocalDateTime start = LocalDateTime.parse(call.field("start"), QUERY);
        LocalDateTime end = call.field("end") == null ? start.plusDays(1) : LocalDateTime.parse(call.field("end"), QUERY);
        List<JsonObject> found = new ArrayList<>();
        synchronized (catalog) {
            for (JsonObject event : catalog.classes) {
                LocalDateTime at = LocalDateTime.parse(event.get("occuranceDate").getAsString(), Catalog.DATE_TIME);
                if (!at.isBefore(start) && !at.isAfter(end)) {
                    found.add(Catalog.without(event, "reservations", "description", "capacity", "trainningRoomName"));
                }
            }
            for (JsonObject appointment : catalog.appointments) {
                LocalDateTime at = LocalDateTime.parse(appointment.get("scheduledAt").getAsString(), Catalog.DATE_TIME);
                if (appointment.get("status").getAsInt() == ACTIVE && !at.isBefore(start) && !at.isAfter(end)) {
                    found.add(AppointmentRoutes.calendarEvent(catalog, appointment));
                }
            }
        }
        found.sort((a, b) -> a.get("occuranceDate").getAsString().compareTo(b.get("occuranceDate").getAsString()));
        return Reply.data(Catalog.array(found));
    }

    private Reply classDetails(Call call) {
        synchronized (catalog) {
            JsonObject event = Catalog.byId(catalog.classes, call.pathInt(0));
            if (event == null) {
                return notFound();
            }
            JsonObject details = new JsonObject();
            JsonObject summary = new JsonObject();
            summary.addProperty("id", event.get("id").getAsInt());
            summary.addProperty("className", event.get("trainningCourseName").getAsString());
            summary.addProperty("description", event.get("description").getAsString());
            summary.addProperty("occuranceDate", event.get("occuranceDate").getAsString());
            summary.addProperty("trainningRoomName", event.get("trainningRoomName").getAsString());
            int capacity = event.get("capacity").getAsInt();
            JsonArray reservations = new JsonArray();
            for (JsonElement element : event.getAsJsonArray("reservations")) {
                JsonObject reservation = element.getAsJsonObject().deepCopy();
                if (reservation.get("status").getAsInt() == CANCELLED) {
                    continue;
                }
                JsonObject client = Catalog.byId(catalog.clients, reservation.get("customerId").getAsInt());
                reservation.addProperty("firstname", client == null ? "" : client.get("firstname").getAsString());
                reservation.addProperty("lastname", client == null ? "" : client.get("lastname").getAsString());
                reservation.addProperty("needAssistant", false);
                reservation.addProperty("remarks", "");
                // Presence is kept as a number (the form's status); the app reads "attended" as a boolean.
                reservation.addProperty("attended", reservation.get("attended").getAsInt() > 0);
                reservations.add(reservation);
            }
            summary.addProperty("capacity", capacity);
            summary.addProperty("placesLeft", catalog.placesLeft(event));
            summary.addProperty("onlineType", 0);
            summary.addProperty("onlineCapacity", 0);
            summary.addProperty("hasOnlineClass", false);
            summary.addProperty("prepay", false);
            summary.addProperty("dropInPrice", Catalog.DROP_IN_PRICE);
            details.add("event", summary);
            details.add("reservations", reservations);
            details.add("dropinReservations", DropInRoutes.reservationsOf(catalog, event.get("id").getAsInt()));
            details.add("groups", new JsonArray());
            return Reply.data(details);
        }
    }

    /** Creates a class (weekly for four weeks when it is ongoing) or changes the given one. */
    private Reply saveClass(Call call, JsonObject existing) {
        if (!call.staff.may(existing == null ? "createClassEvent" : "editClassEvent")) {
            return Reply.error(403, 715, "Permission not allowed");
        }
        JsonObject request = call.body == null ? new JsonObject() : call.body.getAsJsonObject();
        synchronized (catalog) {
            JsonObject course = Catalog.byId(catalog.courses, intOf(request, "trainingType"));
            JsonObject instructor = Catalog.byId(catalog.instructors, intOf(request, "instructorId"));
            JsonObject venue = Catalog.byId(catalog.venues, intOf(request, "venueId"));
            LocalDateTime start;
            try {
                start = LocalDateTime.parse(text(request, "startTime"), Catalog.DATE_TIME);
            } catch (RuntimeException e) {
                return Reply.error(400, 400, "A class needs a start time");
            }
            if (course == null || instructor == null || venue == null) {
                return Reply.error(400, 400, "A class needs a course, an instructor and a venue");
            }
            // The app's form sends its description row under "duration"; a class lasts an hour then.
            String duration = text(request, "duration");
            boolean inMinutes = duration.matches("[0-9]+");
            int minutes = inMinutes ? Integer.parseInt(duration) : 60;
            String description = request.has("description") && !request.get("description").isJsonNull()
                    ? text(request, "description") : inMinutes || "null".equals(duration) ? "" : duration;
            int weeks = existing == null && request.has("isOngoing") && request.get("isOngoing").getAsBoolean() ? 4 : 1;
            for (int week = 0; week < weeks; week++) {
                JsonObject event = existing != null ? existing : catalog.addClass(course, instructor, venue, start.plusWeeks(week), minutes, "");
                event.addProperty("occuranceDate", Catalog.DATE_TIME.format(start.plusWeeks(week)));
                event.addProperty("duration", minutes);
                // The form's level row goes out as "dayOfWeek".
                event.addProperty("classLevel", intOf(request, "dayOfWeek"));
                event.addProperty("description", description);
                event.addProperty("capacity", request.has("totalClients") && !request.get("totalClients").isJsonNull()
                        ? request.get("totalClients").getAsInt() : venue.get("capacity").getAsInt());
                catalog.setCourse(event, course);
                catalog.setInstructor(event, instructor);
                catalog.setVenue(event, venue);
            }
        }
        return Reply.ok();
    }

    private static int intOf(JsonObject object, String member) {
        JsonElement value = object.get(member);
        return value == null || value.isJsonNull() ? -1 : value.getAsInt();
    }

    private Reply setStatus(Call call, int status) {
        synchronized (catalog) {
            JsonObject event = Catalog.byId(catalog.classes, call.pathInt(0));
            if (event == null) {
                return notFound();
            }
            event.addProperty("status", status);
            boolean withClients = "1".equals(call.field("re-enable-canceled-clients"));
            for (JsonElement reservation : event.getAsJsonArray("reservations")) {
                // Cancelling a class cancels its registrations; restoring restores them only if asked.
                if (status == CANCELLED || withClients) {
                    reservation.getAsJsonObject().addProperty("status", status);
                }
            }
            return Reply.ok();
        }
    }

    /** Registers the client to each class named in attendanceStatus (class ids). */
    private Reply registerClient(Call call) {
        JsonObject request = call.body.getAsJsonObject();
        int clientId = intOf(request, "userId");
        synchronized (catalog) {
            if (Catalog.byId(catalog.clients, clientId) == null) {
                return Reply.error(400, 400, "No such client");
            }
            for (JsonElement classId : request.getAsJsonArray("attendanceStatus")) {
                JsonObject event = Catalog.byId(catalog.classes, classId.getAsInt());
                if (event == null) {
                    return notFound();
                }
                if (!subscribed(clientId, Catalog.start(event).toLocalDate())) {
                    // As the app reads it: an error in the body of a 200 answer.
                    return Reply.error(200, 706, "The client has no active subscription for this class");
                }
            }
            for (JsonElement classId : request.getAsJsonArray("attendanceStatus")) {
                catalog.register(Catalog.byId(catalog.classes, classId.getAsInt()), clientId);
            }
        }
        JsonObject data = new JsonObject();
        data.add("errors", new JsonArray());
        return Reply.data(data);
    }

    /** Whether the client has an active subscription whose period holds the day. */
    private boolean subscribed(int clientId, java.time.LocalDate day) {
        return sales.subscriptions.stream().anyMatch(s -> s.get("customerId").getAsInt() == clientId
                && "active".equals(s.get("status").getAsString())
                && !day.isBefore(java.time.LocalDate.parse(s.get("start").getAsString()))
                && !day.isAfter(java.time.LocalDate.parse(s.get("end").getAsString())));
    }

    private JsonObject reservation(int id) {
        for (JsonObject event : catalog.classes) {
            for (JsonElement reservation : event.getAsJsonArray("reservations")) {
                if (reservation.getAsJsonObject().get("id").getAsInt() == id) {
                    return reservation.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
