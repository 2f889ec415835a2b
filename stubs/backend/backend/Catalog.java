package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The studio's clients, courses, instructors, venues and classes, kept as the JSON objects the API
 * answers with. Each change is done under the catalog's lock.
 */
final class Catalog {
    /** The API's date-time form, in the studio's local time. */
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
    /** What one seat of a class costs as a drop-in. */
    static final float DROP_IN_PRICE = 10.0f;

    final List<JsonObject> courses = new ArrayList<>();
    final List<JsonObject> instructors = new ArrayList<>();
    final List<JsonObject> venues = new ArrayList<>();
    final List<JsonObject> clients = new ArrayList<>();
    /** Classes with their registrations (a JSON array "reservations" of client ids and status). */
    final List<JsonObject> classes = new ArrayList<>();
    /** Appointments: one client with one instructor, for a course that takes appointments. */
    final List<JsonObject> appointments = new ArrayList<>();
    /** Drop-in bookings of classes, each with its "classEventId" and the visitors ("friends") it brings. */
    final List<JsonObject> dropIns = new ArrayList<>();
    /** Discount coupons for appointments and drop-ins. */
    final List<JsonObject> coupons = new ArrayList<>();
    /** Clients' reviews of classes: "classEventId", "customerId", "rating" (stars) and "comment". */
    final List<JsonObject> reviews = new ArrayList<>();
    private int nextId = 100;

    Catalog(LocalDate today) {
        course("Yoga", "Slow flow for all levels", "#4CAF50");
        course("Spinning", "Indoor cycling", "#F44336");
        course("Pilates", "Core and posture", "#2196F3");
        instructor("Mia", "Berg", "Yoga and pilates");
        instructor("Tom", "Keller", "Cycling coach");
        venue("Studio A", 12);
        venue("Bike room", 20);
        client("Lena", "Fischer", "lena@mail.example", "1990-04-12");
        client("Jonas", "Weber", "jonas@mail.example", "1985-11-02");
        client("Sara", "Novak", "sara@mail.example", "1996-07-23");
        client("Paul", "Meyer", "paul@mail.example", "1979-01-30");
        // Classes around today: yesterday, today and the next days.
        for (int day = -1; day <= 5; day++) {
            LocalDate date = today.plusDays(day);
            addClass(courses.get(0), instructors.get(0), venues.get(0), date.atTime(8, 0), 60, "Morning yoga");
            addClass(courses.get(1), instructors.get(1), venues.get(1), date.atTime(18, 30), 45, "Evening ride");
        }
        register(classes.get(2), clients.get(0).get("id").getAsInt());
        register(classes.get(2), clients.get(1).get("id").getAsInt());
        JsonObject review = new JsonObject();
        review.addProperty("id", newId());
        review.addProperty("classEventId", classes.get(2).get("id").getAsInt());
        review.addProperty("customerId", clients.get(0).get("id").getAsInt());
        review.addProperty("rating", 4);
        review.addProperty("comment", "Calm and well paced");
        review.addProperty("createdAt", DATE_TIME.format(today.atTime(9, 30)));
        reviews.add(review);
    }

    int newId() {
        return nextId++;
    }

    JsonObject course(String name, String description, String color) {
        JsonObject course = new JsonObject();
        course.addProperty("id", newId());
        course.addProperty("name", name);
        course.addProperty("description", description);
        course.addProperty("image", "");
        course.addProperty("color", color);
        course.addProperty("onlineType", 0);
        course.addProperty("hasOnlineClass", false);
        courses.add(course);
        return course;
    }

    private void instructor(String firstname, String lastname, String bio) {
        JsonObject instructor = person(firstname, lastname, firstname.toLowerCase(Locale.ROOT) + "@studio.example");
        instructor.addProperty("bio", bio);
        JsonArray instructorRoles = new JsonArray();
        instructorRoles.add("instructor");
        instructor.add("roles", instructorRoles);
        instructors.add(instructor);
    }

    private void venue(String name, int capacity) {
        JsonObject venue = new JsonObject();
        venue.addProperty("id", newId());
        venue.addProperty("name", name);
        venue.addProperty("capacity", capacity);
        venue.addProperty("available", true);
        venue.addProperty("color", "#9E9E9E");
        venue.addProperty("description", "");
        venue.addProperty("image", "");
        venue.addProperty("prepay", false);
        venue.addProperty("pricePerHour", 0);
        venue.addProperty("createdAt", "2024-01-08T09:00:00.000Z");
        venue.addProperty("updatedAt", "2024-01-08T09:00:00.000Z");
        venues.add(venue);
    }

    JsonObject client(String firstname, String lastname, String email, String dateOfBirth) {
        JsonObject client = person(firstname, lastname, email);
        client.addProperty("fullname", firstname + " " + lastname);
        client.addProperty("dateOfBirth", dateOfBirth);
        client.addProperty("userId", client.get("id").getAsInt());
        client.addProperty("status", 1);
        JsonArray clientRoles = new JsonArray();
        clientRoles.add("customer");
        client.add("roles", clientRoles);
        client.add("activeSubscriptions", new JsonArray());
        clients.add(client);
        return client;
    }

    private JsonObject person(String firstname, String lastname, String email) {
        JsonObject person = new JsonObject();
        person.addProperty("id", newId());
        person.addProperty("firstname", firstname);
        person.addProperty("lastname", lastname);
        person.addProperty("email", email);
        person.addProperty("phone", "");
        person.addProperty("phoneCountryCode", "+49");
        person.addProperty("gender", "");
        person.addProperty("address", "");
        person.addProperty("city", "");
        person.addProperty("postcode", "");
        person.addProperty("profileImage", "");
        person.addProperty("created", "2024-01-08T09:00:00.000Z");
        person.addProperty("updated", "2024-01-08T09:00:00.000Z");
        return person;
    }

    JsonObject addClass(JsonObject course, JsonObject instructor, JsonObject venue, LocalDateTime start, int minutes,
                        String description) {
        JsonObject event = new JsonObject();
        event.addProperty("id", newId());
        event.addProperty("status", 1);
        event.addProperty("isAppointment", false);
        event.addProperty("classLevel", 1);
        event.addProperty("description", description);
        event.addProperty("occuranceDate", DATE_TIME.format(start));
        event.addProperty("duration", minutes);
        event.addProperty("capacity", venue.get("capacity").getAsInt());
        setCourse(event, course);
        setInstructor(event, instructor);
        setVenue(event, venue);
        event.add("reservations", new JsonArray());
        classes.add(event);
        return event;
    }

    void setCourse(JsonObject event, JsonObject course) {
        event.addProperty("trainningCourseId", course.get("id").getAsInt());
        event.addProperty("trainningCourseName", course.get("name").getAsString());
        event.addProperty("color", course.get("color").getAsString());
    }

    void setInstructor(JsonObject event, JsonObject instructor) {
        event.addProperty("instructorId", instructor.get("id").getAsInt());
        event.addProperty("instructorFirstName", instructor.get("firstname").getAsString());
        event.addProperty("instructorLastName", instructor.get("lastname").getAsString());
    }

    void setVenue(JsonObject event, JsonObject venue) {
        event.addProperty("roomId", venue.get("id").getAsInt());
        event.addProperty("trainningRoomName", venue.get("name").getAsString());
    }

    /** Registers the client to the class; the registration's id is returned. */
    int register(JsonObject event, int clientId) {
        JsonObject reservation = new JsonObject();
        int id = newId();
        reservation.addProperty("id", id);
        reservation.addProperty("customerId", clientId);
        reservation.addProperty("status", 1);
        reservation.addProperty("attended", 0);
        JsonArray reservations = event.getAsJsonArray("reservations");
        reservation.addProperty("isOnWaittingList", reservations.size() >= event.get("capacity").getAsInt());
        reservations.add(reservation);
        return id;
    }

    static JsonObject byId(List<JsonObject> items, int id) {
        for (JsonObject item : items) {
            if (item.get("id").getAsInt() == id) {
                return item;
            }
        }
        return null;
    }

    /** A copy of the item without the given members. */
    static JsonObject without(JsonObject item, String... members) {
        JsonObject copy = item.deepCopy();
        for (String member : members) {
            copy.remove(member);
        }
        return copy;
    }

    /** The seats a class has left: its capacity less the registrations and drop-ins (with their visitors). */
    int placesLeft(JsonObject event) {
        int taken = 0;
        for (JsonElement element : event.getAsJsonArray("reservations")) {
            JsonObject reservation = element.getAsJsonObject();
            taken += reservation.get("status").getAsInt() == 1 && !reservation.get("isOnWaittingList").getAsBoolean() ? 1 : 0;
        }
        for (JsonObject dropIn : dropIns) {
            if (dropIn.get("classEventId").getAsInt() == event.get("id").getAsInt() && dropIn.get("status").getAsInt() == 0) {
                taken += 1 + activeFriends(dropIn);
            }
        }
        return Math.max(0, event.get("capacity").getAsInt() - taken);
    }

    static int activeFriends(JsonObject dropIn) {
        int count = 0;
        for (JsonElement friend : dropIn.getAsJsonArray("friends")) {
            count += friend.getAsJsonObject().get("status").getAsInt() == 0 ? 1 : 0;
        }
        return count;
    }

    static LocalDateTime start(JsonObject event) {
        return LocalDateTime.parse(event.get("occuranceDate").getAsString(), DATE_TIME);
    }

    static String textOf(JsonObject object, String member) {
        JsonElement value = object.get(member);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static int intOf(JsonObject object, String member) {
        JsonElement value = object.get(member);
        return value == null || value.isJsonNull() ? -1 : value.getAsInt();
    }

    /** A person as the nested "profile" of the API's answers: names and picture. */
    static JsonObject profile(JsonObject person) {
        JsonObject profile = new JsonObject();
        profile.addProperty("firstname", person == null ? "" : person.get("firstname").getAsString());
        profile.addProperty("lastname", person == null ? "" : person.get("lastname").getAsString());
        profile.addProperty("profileImage", person == null ? "" : person.get("profileImage").getAsString());
        return profile;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonElement item : items) {
            array.add(item);
        }
        return array;
    }
}
