package backend;

import backend.StudioServer.Call;
import backend.StudioServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Appointments: the courses that take them, who teaches them, free slots, booking, presence and cancelling; coupons. */
final class AppointmentRoutes {
    /** The hours in which instructors take appointments. */
    private static final LocalTime OPENS = LocalTime.of(8, 0);
    private static final LocalTime CLOSES = LocalTime.of(20, 0);
    private static final int ACTIVE = 1;
    private static final int CANCELLED = 2;
    private static final Set<String> PRESENCE = Set.of("enrolled", "absence", "present");

    private final Catalog catalog;
    private final ClientRoutes sales;
    private final MessageRoutes messages;
    /** Who teaches which appointment course: {instructorId, trainningCourseId}. */
    private final List<JsonObject> teaching = new ArrayList<>();

    AppointmentRoutes(Catalog catalog, ClientRoutes sales, MessageRoutes messages) {
        this.catalog = catalog;
        this.sales = sales;
        this.messages = messages;
        JsonObject personal = catalog.course("Personal training", "One to one session", "#FF9800");
        enable(personal, 60, false);
        JsonObject pilates = catalog.courses.get(2);
        enable(pilates, 45, true);
        teach(catalog.instructors.get(0), personal);
        teach(catalog.instructors.get(1), personal);
        teach(catalog.instructors.get(0), pilates);
        coupon("WELCOME10", "Welcome discount", 10, true, true, 100, 3, LocalDate.now().minusMonths(1), LocalDate.now().plusMonths(6));
        coupon("DROPIN5", "Drop-in discount", 5, false, true, 20, 0, LocalDate.now().minusDays(7), LocalDate.now().plusMonths(1));
        coupon("SUMMER24", "Summer offer", 20, true, true, 50, 12, LocalDate.now().minusYears(1).withDayOfYear(150),
                LocalDate.now().minusYears(1).withDayOfYear(240));
        // Lena trained with Mia yesterday (paid with her subscription), Jonas comes tomorrow and pays cash.
        JsonObject lena = catalog.clients.get(0);
        JsonObject past = book(personal, catalog.instructors.get(0), lena, LocalDate.now().minusDays(1).atTime(11, 0), "First session");
        useSession(past, subscriptionFor(lena.get("id").getAsInt(), LocalDate.now().minusDays(1)));
        past.addProperty("presenceStatus", "present");
        book(personal, catalog.instructors.get(1), catalog.clients.get(1), LocalDate.now().plusDays(1).atTime(10, 0), "Knee rehab")
                .addProperty("paymentMethod", "cash");
    }

    private static void enable(JsonObject course, int minutes, boolean prepay) {
        course.addProperty("appointmentEnabled", true);
        course.addProperty("appointmentDuration", minutes);
        course.addProperty("prepayAppointments", prepay);
    }

    private void teach(JsonObject instructor, JsonObject course) {
        JsonObject pair = new JsonObject();
        pair.addProperty("instructorId", instructor.get("id").getAsInt());
        pair.addProperty("trainningCourseId", course.get("id").getAsInt());
        teaching.add(pair);
    }

    private void coupon(String code, String title, int discount, boolean appointments, boolean dropIns, int limit, int uses,
                        LocalDate from, LocalDate to) {
        JsonObject coupon = new JsonObject();
        coupon.addProperty("id", catalog.newId());
        coupon.addProperty("couponCode", code);
        coupon.addProperty("title", title);
        coupon.addProperty("discount", discount);
        coupon.addProperty("appointments", appointments);
        coupon.addProperty("dropIns", dropIns);
        coupon.addProperty("subscriptions", false);
        coupon.addProperty("limits", String.valueOf(limit));
        coupon.addProperty("uses", uses);
        coupon.addProperty("startDate", Catalog.DATE_TIME.format(from.atStartOfDay()));
        coupon.addProperty("endDate", Catalog.DATE_TIME.format(to.atTime(23, 59, 59)));
        coupon.addProperty("createdAt", Catalog.DATE_TIME.format(from.atStartOfDay()));
        coupon.addProperty("updatedAt", Catalog.DATE_TIME.format(from.atStartOfDay()));
        catalog.coupons.add(coupon);
    }

    void register(StudioServer server) {
        server.route("GET", "api/trainning-courses/appointment-enabled-courses", call -> {
            JsonArray found = new JsonArray();
            synchronized (catalog) {
                for (JsonObject course : catalog.courses) {
                    if (course.has("appointmentEnabled") && course.get("appointmentEnabled").getAsBoolean()) {
                        found.add(course);
                    }
                }
            }
            return Reply.data(found);
        });
        server.route("GET", "api/instructors/instructor-classes", call -> {
            JsonArray found = new JsonArray();
            synchronized (catalog) {
                for (JsonObject pair : teaching) {
                    JsonObject instructor = Catalog.byId(catalog.instructors, pair.get("instructorId").getAsInt());
                    if (instructor == null) {
                        continue;
                    }
                    JsonObject about = new JsonObject();
                    about.addProperty("smallDescription", instructor.get("bio").getAsString());
                    about.add("profile", Catalog.profile(instructor));
                    JsonObject item = pair.deepCopy();
                    item.add("instructor", about);
                    found.add(item);
                }
            }
            return Reply.data(found);
        });
        server.route("POST", "api/instructors/day-availability", this::dayAvailability);
        server.route("GET", "api/coupons/coupon", call -> {
            synchronized (catalog) {
                JsonObject coupon = validCoupon(catalog, call.field("couponCode"), call.field("scope"));
                return coupon == null ? Reply.error(400, 400, "This coupon is not valid") : Reply.data(coupon);
            }
        });
        server.route("POST", "api/appointments/pay-with-cash", call -> bookWith(call, false));
        server.route("POST", "api/appointments/pay-with-subscription", call -> bookWith(call, true));
        server.route("PUT", "api/appointments/attended-status/{appointmentId}", call -> {
            String status = call.body == null ? "" : Catalog.textOf(call.body.getAsJsonObject(), "status");
            if (!PRESENCE.contains(status)) {
                return Reply.error(400, 400, "Presence is one of enrolled, absence, present");
            }
            synchronized (catalog) {
                JsonObject appointment = Catalog.byId(catalog.appointments, call.pathInt(0));
                if (appointment == null) {
                    return notFound();
                }
                appointment.addProperty("presenceStatus", status);
                return Reply.ok();
            }
        });
        server.route("POST", "api/appointments/cancel/{appointmentId}", this::cancel);
        server.route("GET", "api/appointments/{appointmentId}", call -> {
            synchronized (catalog) {
                JsonObject appointment = Catalog.byId(catalog.appointments, call.pathInt(0));
                return appointment == null ? notFound() : Reply.data(details(appointment));
            }
        });
        server.route("PUT", "api/appointments/{appointmentId}", this::edit);
    }

    private static Reply notFound() {
        return Reply.error(404, 404, "Not found");
    }

    /** The coupon of that code, if it is for the scope ("appointment" or "dropIn"), running today and not used up. */
    static JsonObject validCoupon(Catalog catalog, String code, String scope) {
        for (JsonObject coupon : catalog.coupons) {
            if (!coupon.get("couponCode").getAsString().equalsIgnoreCase(code == null ? "" : code.trim())) {
                continue;
            }
            boolean forScope = "appointment".equals(scope) ? coupon.get("appointments").getAsBoolean()
                    : "dropIn".equals(scope) && coupon.get("dropIns").getAsBoolean();
            LocalDateTime now = LocalDateTime.now();
            boolean running = !now.isBefore(LocalDateTime.parse(coupon.get("startDate").getAsString(), Catalog.DATE_TIME))
                    && !now.isAfter(LocalDateTime.parse(coupon.get("endDate").getAsString(), Catalog.DATE_TIME));
            boolean left = coupon.get("uses").getAsInt() < Integer.parseInt(coupon.get("limits").getAsString());
            return forScope && running && left ? coupon : null;
        }
        return null;
    }

    /** The instructor's slots of the course's length on that day; a slot is taken by a class or an appointment of the instructor. */
    private Reply dayAvailability(Call call) {
        JsonObject request = call.body == null ? new JsonObject() : call.body.getAsJsonObject();
        LocalDate day;
        try {
            day = LocalDate.parse(Catalog.textOf(request, "date").substring(0, 10));
        } catch (RuntimeException e) {
            return Reply.error(400, 400, "A day is needed");
        }
        JsonArray slots = new JsonArray();
        synchronized (catalog) {
            JsonObject course = Catalog.byId(catalog.courses, Catalog.intOf(request, "classId"));
            int instructorId = Catalog.intOf(request, "instructorId");
            if (course == null || !teaches(instructorId, course)) {
                return Reply.error(400, 400, "The instructor takes no appointments for this class");
            }
            int minutes = course.get("appointmentDuration").getAsInt();
            for (LocalDateTime from = day.atTime(OPENS); !from.plusMinutes(minutes).isAfter(day.atTime(CLOSES)); from = from.plusMinutes(minutes)) {
                LocalDateTime to = from.plusMinutes(minutes);
                JsonObject slot = new JsonObject();
                slot.addProperty("id", from.toLocalTime().toString());
                slot.addProperty("from", from.toLocalTime().toString());
                slot.addProperty("to", to.toLocalTime().toString());
                slot.addProperty("fromDate", Catalog.DATE_TIME.format(from));
                slot.addProperty("toDate", Catalog.DATE_TIME.format(to));
                slot.addProperty("available", from.isAfter(LocalDateTime.now()) && free(instructorId, from, to, -1));
                slots.add(slot);
            }
        }
        return Reply.data(slots);
    }

    private boolean teaches(int instructorId, JsonObject course) {
        for (JsonObject pair : teaching) {
            if (pair.get("instructorId").getAsInt() == instructorId
                    && pair.get("trainningCourseId").getAsInt() == course.get("id").getAsInt()) {
                return true;
            }
        }
        return false;
    }

    /** Whether the instructor has no active class or appointment (other than the one named) overlapping the time. */
    private boolean free(int instructorId, LocalDateTime from, LocalDateTime to, int exceptAppointment) {
        for (JsonObject event : catalog.classes) {
            LocalDateTime start = Catalog.start(event);
            if (event.get("instructorId").getAsInt() == instructorId && event.get("status").getAsInt() == ACTIVE
                    && start.isBefore(to) && start.plusMinutes(event.get("duration").getAsInt()).isAfter(from)) {
                return false;
            }
        }
        for (JsonObject appointment : catalog.appointments) {
            LocalDateTime start = LocalDateTime.parse(appointment.get("scheduledAt").getAsString(), Catalog.DATE_TIME);
            if (appointment.get("instructorId").getAsInt() == instructorId && appointment.get("status").getAsInt() == ACTIVE
                    && appointment.get("id").getAsInt() != exceptAppointment
                    && start.isBefore(to) && start.plusMinutes(appointment.get("duration").getAsInt()).isAfter(from)) {
                return false;
            }
        }
        return true;
    }

    private JsonObject book(JsonObject course, JsonObject instructor, JsonObject client, LocalDateTime at, String note) {
        JsonObject appointment = new JsonObject();
        appointment.addProperty("id", catalog.newId());
        appointment.addProperty("status", ACTIVE);
        appointment.addProperty("trainningCourseId", course.get("id").getAsInt());
        appointment.addProperty("instructorId", instructor.get("id").getAsInt());
        appointment.addProperty("customerId", client.get("id").getAsInt());
        appointment.addProperty("scheduledAt", Catalog.DATE_TIME.format(at));
        appointment.addProperty("duration", course.get("appointmentDuration").getAsInt());
        appointment.addProperty("note", note == null ? "" : note);
        appointment.addProperty("presenceStatus", "enrolled");
        appointment.addProperty("paymentMethod", "");
        appointment.addProperty("payedWithSubscription", false);
        catalog.appointments.add(appointment);
        return appointment;
    }

    /** Checks a booking or an edit: the course, the instructor, the client and a free slot. Null if all is well. */
    private Reply check(JsonObject request, int exceptAppointment) {
        JsonObject course = Catalog.byId(catalog.courses, Catalog.intOf(request, "classId"));
        int instructorId = Catalog.intOf(request, "instructorId");
        if (course == null || !course.has("appointmentEnabled") || !teaches(instructorId, course)) {
            return Reply.error(400, 400, "The instructor takes no appointments for this class");
        }
        if (Catalog.byId(catalog.clients, Catalog.intOf(request, "clientId")) == null) {
            return Reply.error(400, 400, "No such client");
        }
        LocalDateTime at;
        try {
            at = LocalDateTime.parse(Catalog.textOf(request, "scheduledAt"), Catalog.DATE_TIME);
        } catch (RuntimeException e) {
            return Reply.error(400, 400, "An appointment needs a time");
        }
        if (!free(instructorId, at, at.plusMinutes(course.get("appointmentDuration").getAsInt()), exceptAppointment)) {
            return Reply.error(400, 400, "The instructor is not free at this time");
        }
        return null;
    }

    private Reply bookWith(Call call, boolean subscription) {
        JsonObject request = call.body == null ? new JsonObject() : call.body.getAsJsonObject();
        synchronized (catalog) {
            Reply wrong = check(request, -1);
            if (wrong != null) {
                return wrong;
            }
            JsonObject client = Catalog.byId(catalog.clients, Catalog.intOf(request, "clientId"));
            LocalDateTime at = LocalDateTime.parse(Catalog.textOf(request, "scheduledAt"), Catalog.DATE_TIME);
            JsonObject paidWith = null;
            if (subscription) {
                paidWith = subscriptionFor(client.get("id").getAsInt(), at.toLocalDate());
                if (paidWith == null) {
                    return Reply.error(400, 400, "The client has no subscription with a session left for this day");
                }
            }
            JsonObject course = Catalog.byId(catalog.courses, Catalog.intOf(request, "classId"));
            JsonObject appointment = book(course, Catalog.byId(catalog.instructors, Catalog.intOf(request, "instructorId")),
                    client, at, Catalog.textOf(request, "note"));
            if (subscription) {
                useSession(appointment, paidWith);
            } else {
                appointment.addProperty("paymentMethod", "cash");
            }
            messages.notify(client, MessageRoutes.APPOINTMENT, client.get("fullname").getAsString() + " booked "
                    + course.get("name").getAsString() + " on " + at.toLocalDate(), 0, "");
            return Reply.data(details(appointment));
        }
    }

    /** An active subscription of the client that runs on the day and has a session left (or counts none). */
    private JsonObject subscriptionFor(int clientId, LocalDate day) {
        for (JsonObject subscription : sales.subscriptions) {
            if (subscription.get("customerId").getAsInt() == clientId && "active".equals(subscription.get("status").getAsString())
                    && !day.isBefore(LocalDate.parse(subscription.get("start").getAsString()))
                    && !day.isAfter(LocalDate.parse(subscription.get("end").getAsString()))
                    && (unlimited(subscription) || subscription.get("sessions").getAsInt() > 0)) {
                return subscription;
            }
        }
        return null;
    }

    /** A subscription counts sessions unless its package's option has none (an unlimited one). */
    private boolean unlimited(JsonObject subscription) {
        for (JsonObject pack : sales.packages) {
            if (pack.get("name").getAsString().equals(subscription.get("subscription").getAsString())) {
                return pack.getAsJsonArray("options").get(0).getAsJsonObject().get("sessions").getAsInt() == 0;
            }
        }
        return false;
    }

    private void useSession(JsonObject appointment, JsonObject subscription) {
        if (!unlimited(subscription)) {
            subscription.addProperty("sessions", subscription.get("sessions").getAsInt() - 1);
        }
        appointment.addProperty("paymentMethod", "subscription");
        appointment.addProperty("payedWithSubscription", true);
        appointment.addProperty("subscriptionId", subscription.get("id").getAsInt());
    }

    /** Moves the appointment to another time, instructor, course or client, and changes its note. */
    private Reply edit(Call call) {
        JsonObject request = call.body == null ? new JsonObject() : call.body.getAsJsonObject();
        synchronized (catalog) {
            JsonObject appointment = Catalog.byId(catalog.appointments, call.pathInt(0));
            if (appointment == null) {
                return notFound();
            }
            for (String member : new String[]{"classId", "instructorId", "clientId", "scheduledAt"}) {
                if (!request.has(member) || request.get(member).isJsonNull()) {
                    String current = member.equals("classId") ? "trainningCourseId" : member.equals("clientId") ? "customerId" : member;
                    request.add(member, appointment.get(current));
                }
            }
            Reply wrong = check(request, appointment.get("id").getAsInt());
            if (wrong != null) {
                return wrong;
            }
            JsonObject course = Catalog.byId(catalog.courses, Catalog.intOf(request, "classId"));
            appointment.addProperty("trainningCourseId", course.get("id").getAsInt());
            appointment.addProperty("duration", course.get("appointmentDuration").getAsInt());
            appointment.addProperty("instructorId", Catalog.intOf(request, "instructorId"));
            appointment.addProperty("customerId", Catalog.intOf(request, "clientId"));
            appointment.addProperty("scheduledAt", Catalog.textOf(request, "scheduledAt"));
            if (request.has("note") && !request.get("note").isJsonNull()) {
                appointment.addProperty("note", request.get("note").getAsString());
            }
            return Reply.ok();
        }
    }

    /** Cancels the appointment; a session it took from a subscription goes back. */
    private Reply cancel(Call call) {
        synchronized (catalog) {
            JsonObject appointment = Catalog.byId(catalog.appointments, call.pathInt(0));
            if (appointment == null) {
                return notFound();
            }
            if (appointment.get("status").getAsInt() == CANCELLED) {
                return Reply.error(400, 400, "The appointment is cancelled already");
            }
            appointment.addProperty("status", CANCELLED);
            JsonObject subscription = appointment.has("subscriptionId")
                    ? Catalog.byId(sales.subscriptions, appointment.get("subscriptionId").getAsInt()) : null;
            if (subscription != null && !unlimited(subscription)) {
                subscription.addProperty("sessions", subscription.get("sessions").getAsInt() + 1);
            }
            return Reply.ok();
        }
    }

    private JsonObject details(JsonObject appointment) {
        JsonObject details = new JsonObject();
        for (String member : new String[]{"id", "trainningCourseId", "instructorId", "scheduledAt", "note", "presenceStatus",
                "paymentMethod", "payedWithSubscription"}) {
            details.add(member, appointment.get(member));
        }
        JsonObject client = Catalog.byId(catalog.clients, appointment.get("customerId").getAsInt());
        JsonObject customer = new JsonObject();
        customer.addProperty("id", appointment.get("customerId").getAsInt());
        customer.add("profile", Catalog.profile(client));
        details.add("customer", customer);
        return details;
    }

    /** The appointment as an entry of the calendar (api/class-events). */
    static JsonObject calendarEvent(Catalog catalog, JsonObject appointment) {
        JsonObject event = new JsonObject();
        event.addProperty("id", appointment.get("id").getAsInt());
        event.addProperty("status", appointment.get("status").getAsInt());
        event.addProperty("isAppointment", true);
        event.addProperty("occuranceDate", appointment.get("scheduledAt").getAsString());
        event.addProperty("duration", appointment.get("duration").getAsInt());
        JsonObject course = Catalog.byId(catalog.courses, appointment.get("trainningCourseId").getAsInt());
        JsonObject instructor = Catalog.byId(catalog.instructors, appointment.get("instructorId").getAsInt());
        if (course != null) {
            catalog.setCourse(event, course);
        }
        if (instructor != null) {
            catalog.setInstructor(event, instructor);
        }
        return event;
    }
}
