package backend;

import backend.StudioServer.Call;
import backend.StudioServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** What clients did and owe: reservations, invoices, installments; the dashboard's lists; later dates of a class and its reviews. */
final class HistoryRoutes {
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm", Locale.ROOT);
    /** A subscription is about to expire when it ends within this many days. */
    private static final int EXPIRING_DAYS = 30;
    private static final int CANCELLED = 2;

    private final Catalog catalog;
    private final ClientRoutes sales;
    /** Ratings of classes and appointments: {id, eventId, isAppointment, customerId, rating, comment, createdAt}. */
    private final List<JsonObject> reviews = new ArrayList<>();

    HistoryRoutes(Catalog catalog, ClientRoutes sales) {
        this.catalog = catalog;
        this.sales = sales;
        // Jonas bought the monthly subscription 20 days ago, in three parts of which he paid the first.
        JsonObject jonas = catalog.clients.get(1);
        JsonObject monthly = sales.packages.get(1);
        JsonObject invoice = sales.sell(jonas.get("id").getAsInt(), monthly,
                monthly.getAsJsonArray("options").get(0).getAsJsonObject(), LocalDate.now().minusDays(20), 60f);
        sales.payInInstallments(invoice, 3, 10, LocalDate.now().minusDays(20));
        JsonObject first = sales.installments.get(sales.installments.size() - 3);
        first.addProperty("paymentStatus", "paid");
        first.addProperty("datePaid", first.get("initialPayDate").getAsString());
        // Paul joined this month.
        catalog.clients.get(3).addProperty("created", Catalog.DATE_TIME.format(LocalDate.now().withDayOfMonth(1).atTime(10, 0)));
        JsonObject yoga = catalog.classes.get(0);
        review(yoga.get("id").getAsInt(), false, catalog.clients.get(0), 5, "Lovely slow flow, just right before work");
        review(yoga.get("id").getAsInt(), false, catalog.clients.get(1), 4, "Good class, the room was a bit cold");
        for (JsonObject appointment : catalog.appointments) {
            if ("present".equals(appointment.get("presenceStatus").getAsString())) {
                review(appointment.get("id").getAsInt(), true, Catalog.byId(catalog.clients, appointment.get("customerId").getAsInt()),
                        5, "Mia explained every exercise");
            }
        }
    }

    private void review(int eventId, boolean appointment, JsonObject client, int rating, String comment) {
        JsonObject review = new JsonObject();
        review.addProperty("id", catalog.newId());
        review.addProperty("eventId", eventId);
        review.addProperty("isAppointment", appointment);
        review.addProperty("customerId", client.get("id").getAsInt());
        review.addProperty("rating", rating);
        review.addProperty("comment", comment);
        review.addProperty("createdAt", Catalog.DATE_TIME.format(LocalDate.now().minusDays(1).atTime(20, 0)));
        reviews.add(review);
    }

    void register(StudioServer server) {
        server.route("GET", "api/customers/reservations/{clientId}", this::reservations);
        server.route("GET", "api/customers/get-client-invoices/{clientId}", call -> invoicesOf(call, false));
        server.route("GET", "api/customers/get-client-unpaid-invoices/{clientId}", call -> invoicesOf(call, true));
        server.route("GET", "api/customers/get-client-installments/{clientId}", this::installments);
        server.route("GET", "api/statistics/subscriptions-to-expire", call -> {
            List<JsonObject> found = new ArrayList<>();
            synchronized (catalog) {
                for (JsonObject subscription : sales.subscriptions) {
                    long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(subscription.get("end").getAsString()));
                    JsonObject client = Catalog.byId(catalog.clients, subscription.get("customerId").getAsInt());
                    if ("active".equals(subscription.get("status").getAsString()) && days >= 0 && days <= EXPIRING_DAYS && client != null) {
                        JsonObject item = new JsonObject();
                        item.addProperty("name", subscription.get("subscription").getAsString());
                        item.addProperty("customerName", client.get("fullname").getAsString());
                        // The app reads a credit count above 999999990 as unlimited (a package option of no sessions).
                        item.addProperty("credits", unlimited(subscription) ? 999999999 : subscription.get("sessions").getAsInt());
                        item.addProperty("daysToEnd", days);
                        found.add(item);
                    }
                }
            }
            found.sort((a, b) -> a.get("daysToEnd").getAsInt() - b.get("daysToEnd").getAsInt());
            return Reply.data(Catalog.array(found));
        });
        server.route("GET", "api/statistics/customers-this-month", call -> {
            String month = LocalDate.now().toString().substring(0, 7);
            JsonArray customers = new JsonArray();
            synchronized (catalog) {
                for (JsonObject client : catalog.clients) {
                    if (client.get("created").getAsString().startsWith(month)) {
                        customers.add(customer(client));
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", customers.size());
            data.add("customers", customers);
            return Reply.data(data);
        });
        server.route("GET", "api/class-events/similar-events/{classId}", this::similarEvents);
        server.route("GET", "api/class-event-rating/{eventId}", call -> {
            boolean appointment = "true".equals(call.field("isAppointment"));
            JsonArray found = new JsonArray();
            synchronized (catalog) {
                for (JsonObject review : reviews) {
                    if (review.get("eventId").getAsInt() == call.pathInt(0) && review.get("isAppointment").getAsBoolean() == appointment) {
                        JsonObject item = Catalog.without(review, "eventId", "isAppointment", "customerId");
                        JsonObject customer = new JsonObject();
                        customer.addProperty("id", review.get("customerId").getAsInt());
                        customer.add("profile", Catalog.profile(Catalog.byId(catalog.clients, review.get("customerId").getAsInt())));
                        item.add("customer", customer);
                        found.add(item);
                    }
                }
            }
            return Reply.data(found);
        });
    }

    /** The client as the dashboard lists new customers: the account with its nested profile. */
    private static JsonObject customer(JsonObject client) {
        JsonObject profile = new JsonObject();
        for (String member : new String[]{"address", "city", "email", "firstname", "lastname", "gender", "phone",
                "phoneCountryCode", "postcode", "profileImage", "dateOfBirth"}) {
            profile.add(member, client.get(member));
        }
        profile.addProperty("id", client.get("id").getAsInt());
        profile.addProperty("userId", client.get("id").getAsInt());
        profile.addProperty("isSubAccount", false);
        profile.addProperty("language", "en");
        profile.addProperty("locale", "en");
        profile.addProperty("createdAt", client.get("created").getAsString());
        profile.addProperty("updatedAt", client.get("updated").getAsString());
        JsonObject customer = new JsonObject();
        customer.addProperty("id", client.get("id").getAsInt());
        customer.addProperty("profileId", client.get("id").getAsInt());
        customer.addProperty("status", client.get("status").getAsInt());
        customer.addProperty("isDeleted", false);
        customer.addProperty("createdAt", client.get("created").getAsString());
        customer.addProperty("updatedAt", client.get("updated").getAsString());
        customer.add("profile", profile);
        return customer;
    }

    /** The client's class registrations and appointments, latest first, optionally between fromDate and toDate. */
    private Reply reservations(Call call) {
        int clientId = call.pathInt(0);
        String from = call.field("fromDate") == null ? "" : call.field("fromDate").substring(0, Math.min(10, call.field("fromDate").length()));
        String to = call.field("toDate") == null ? "9999" : call.field("toDate").substring(0, Math.min(10, call.field("toDate").length()));
        List<JsonObject> found = new ArrayList<>();
        synchronized (catalog) {
            for (JsonObject event : catalog.classes) {
                for (JsonElement element : event.getAsJsonArray("reservations")) {
                    JsonObject reservation = element.getAsJsonObject();
                    if (reservation.get("customerId").getAsInt() != clientId) {
                        continue;
                    }
                    String present = reservation.get("status").getAsInt() == CANCELLED
                            ? event.get("status").getAsInt() == CANCELLED ? "canceledByStudio" : "canceled"
                            : reservation.get("attended").getAsInt() == 1 ? "attended"
                            : reservation.get("attended").getAsInt() > 1 ? "absent" : "enrolled";
                    found.add(reservation(reservation.get("id").getAsInt(), event.get("id").getAsInt(), 0, event, present));
                }
            }
            for (JsonObject appointment : catalog.appointments) {
                if (appointment.get("customerId").getAsInt() != clientId) {
                    continue;
                }
                String presence = appointment.get("presenceStatus").getAsString();
                String present = appointment.get("status").getAsInt() == CANCELLED ? "canceled"
                        : presence.equals("present") ? "attended" : presence.equals("absence") ? "absent" : "enrolled";
                found.add(reservation(appointment.get("id").getAsInt(), 0, appointment.get("id").getAsInt(),
                        AppointmentRoutes.calendarEvent(catalog, appointment), present));
            }
        }
        found.removeIf(r -> r.get("date").getAsString().substring(0, 10).compareTo(from) < 0
                || r.get("date").getAsString().substring(0, 10).compareTo(to) > 0);
        found.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        return Reply.data(Catalog.array(found));
    }

    private JsonObject reservation(int id, int classId, int appointmentId, JsonObject event, String present) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("classEventId", classId);
        item.addProperty("appointmentId", appointmentId);
        item.addProperty("isAppointment", appointmentId != 0);
        item.addProperty("classLevel", 0);
        item.addProperty("className", event.get("trainningCourseName").getAsString());
        item.addProperty("date", event.get("occuranceDate").getAsString());
        item.addProperty("dateStr", SHOWN.format(Catalog.start(event)));
        JsonObject course = Catalog.byId(catalog.courses, event.get("trainningCourseId").getAsInt());
        item.addProperty("image", course == null ? "" : course.get("image").getAsString());
        item.addProperty("instructorId", event.get("instructorId").getAsInt());
        item.addProperty("instructorFirstName", event.get("instructorFirstName").getAsString());
        item.addProperty("instructorLastName", event.get("instructorLastName").getAsString());
        item.addProperty("present", present);
        return item;
    }

    /** The client's invoices (only the unpaid ones, if asked), newest first. */
    private Reply invoicesOf(Call call, boolean unpaidOnly) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (catalog) {
            JsonObject client = Catalog.byId(catalog.clients, call.pathInt(0));
            if (client == null) {
                return Reply.error(404, 404, "Not found");
            }
            for (JsonObject invoice : sales.invoices) {
                boolean unpaid = "unpaid".equals(invoice.get("paymentStatus").getAsString()) && !invoice.get("cancelled").getAsBoolean();
                if (invoice.get("customerId").getAsInt() == call.pathInt(0) && (!unpaidOnly || unpaid)) {
                    found.add(payment(invoice, client, unpaid));
                }
            }
        }
        found.sort((a, b) -> b.get("invoiceTime").getAsString().compareTo(a.get("invoiceTime").getAsString()));
        return Reply.data(Catalog.array(found));
    }

    private JsonObject payment(JsonObject invoice, JsonObject client, boolean unpaid) {
        JsonObject item = new JsonObject();
        item.addProperty("id", invoice.get("id").getAsInt());
        item.addProperty("invoiceNumber", invoice.get("id").getAsInt());
        item.addProperty("finalPrice", String.format(Locale.ROOT, "%.2f", invoice.get("total").getAsFloat()));
        item.addProperty("invoiceTime", invoice.get("createdAt").getAsString());
        item.addProperty("paidAt", unpaid ? "" : invoice.get("createdAt").getAsString());
        item.addProperty("isCancelled", invoice.get("cancelled").getAsBoolean());
        JsonObject customer = customer(client);
        customer.remove("status");
        customer.remove("isDeleted");
        customer.remove("createdAt");
        customer.remove("updatedAt");
        item.add("customer", customer);
        JsonObject pack = Catalog.byId(sales.packages, invoice.get("packageId").getAsInt());
        JsonObject order = new JsonObject();
        order.addProperty("id", invoice.get("id").getAsInt());
        JsonArray lines = new JsonArray();
        if (pack != null) {
            JsonObject option = pack.getAsJsonArray("options").get(0).getAsJsonObject();
            for (JsonElement element : pack.getAsJsonArray("options")) {
                if (element.getAsJsonObject().get("id").getAsInt() == invoice.get("optionId").getAsInt()) {
                    option = element.getAsJsonObject();
                }
            }
            JsonObject packageOption = new JsonObject();
            packageOption.addProperty("id", option.get("id").getAsInt());
            packageOption.addProperty("name", option.get("name").getAsString());
            packageOption.addProperty("credits", option.get("sessions").getAsInt());
            packageOption.addProperty("duration", option.get("duration").getAsInt());
            JsonObject packageItem = new JsonObject();
            packageItem.addProperty("id", pack.get("id").getAsInt());
            packageItem.addProperty("name", pack.get("name").getAsString());
            JsonObject line = new JsonObject();
            line.addProperty("id", invoice.get("id").getAsInt());
            line.add("packageOption", packageOption);
            line.add("package", packageItem);
            lines.add(line);
        }
        order.add("orderLines", lines);
        item.add("order", order);
        return item;
    }

    private Reply installments(Call call) {
        JsonArray found = new JsonArray();
        synchronized (catalog) {
            for (JsonObject installment : sales.installments) {
                if (installment.get("customerId").getAsInt() != call.pathInt(0)) {
                    continue;
                }
                JsonObject invoice = Catalog.byId(sales.invoices, installment.get("invoiceId").getAsInt());
                JsonObject item = Catalog.without(installment, "optionId");
                item.addProperty("isCanceled", invoice != null && invoice.get("cancelled").getAsBoolean());
                // The app names an open part "not_paid".
                item.addProperty("paymentStatus", "paid".equals(installment.get("paymentStatus").getAsString()) ? "paid" : "not_paid");
                JsonObject pack = Catalog.byId(sales.packages, Integer.parseInt(installment.get("packageId").getAsString()));
                JsonArray packages = new JsonArray();
                if (pack != null) {
                    packages.add(packageLine(pack, installment.get("optionId").getAsInt()));
                }
                item.add("packages", packages);
                found.add(item);
            }
        }
        return Reply.data(found);
    }

    /** The package and option of an installment, in the long form the installments list uses. */
    private static JsonObject packageLine(JsonObject pack, int optionId) {
        JsonObject option = pack.getAsJsonArray("options").get(0).getAsJsonObject();
        for (JsonElement element : pack.getAsJsonArray("options")) {
            if (element.getAsJsonObject().get("id").getAsInt() == optionId) {
                option = element.getAsJsonObject();
            }
        }
        JsonObject optionItem = new JsonObject();
        optionItem.addProperty("id", option.get("id").getAsInt());
        optionItem.addProperty("name", option.get("name").getAsString());
        optionItem.addProperty("packageId", pack.get("id").getAsInt());
        optionItem.addProperty("credits", option.get("sessions").getAsInt());
        optionItem.addProperty("duration", option.get("duration").getAsInt());
        optionItem.addProperty("price", String.format(Locale.ROOT, "%.2f", option.get("price").getAsFloat()));
        optionItem.addProperty("dailyLimit", 0);
        optionItem.addProperty("weekLimit", 0);
        optionItem.addProperty("freezeTime", 0);
        optionItem.addProperty("fromPackageOptionData", "");
        optionItem.addProperty("fromPackageOptionsId", option.get("id").getAsInt());
        optionItem.addProperty("indexInPackage", 0);
        optionItem.addProperty("isDeleted", false);
        optionItem.addProperty("optionType", 1);
        optionItem.addProperty("premium", false);
        optionItem.addProperty("status", 1);
        optionItem.addProperty("visible", true);
        optionItem.addProperty("createdAt", "2024-01-08T09:00:00.000Z");
        optionItem.addProperty("updatedAt", "2024-01-08T09:00:00.000Z");
        JsonObject packageItem = new JsonObject();
        packageItem.addProperty("id", pack.get("id").getAsInt());
        packageItem.addProperty("name", pack.get("name").getAsString());
        packageItem.addProperty("description", "");
        packageItem.addProperty("hasTrainningPrograms", false);
        packageItem.addProperty("isDeleted", false);
        packageItem.addProperty("isForStarterProgram", false);
        packageItem.addProperty("packageFilter", 0);
        packageItem.addProperty("premium", false);
        packageItem.addProperty("status", 1);
        packageItem.addProperty("stock", 0);
        packageItem.addProperty("visible", true);
        packageItem.addProperty("createdAt", "2024-01-08T09:00:00.000Z");
        packageItem.addProperty("updatedAt", "2024-01-08T09:00:00.000Z");
        JsonObject line = new JsonObject();
        line.add("option", optionItem);
        line.add("package", packageItem);
        return line;
    }

    /** The class and its later dates: same course, instructor and time of day, active, not yet begun. */
    private Reply similarEvents(Call call) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (catalog) {
            JsonObject event = Catalog.byId(catalog.classes, call.pathInt(0));
            if (event == null) {
                return Reply.error(404, 404, "Not found");
            }
            LocalDateTime start = Catalog.start(event);
            for (JsonObject other : catalog.classes) {
                LocalDateTime at = Catalog.start(other);
                if (other.get("trainningCourseId").equals(event.get("trainningCourseId"))
                        && other.get("instructorId").equals(event.get("instructorId"))
                        && at.toLocalTime().equals(start.toLocalTime()) && !at.isBefore(start)
                        && at.isAfter(LocalDateTime.now()) && other.get("status").getAsInt() == 1) {
                    found.add(Catalog.without(other, "reservations", "description", "capacity", "trainningRoomName"));
                }
            }
        }
        found.sort((a, b) -> a.get("occuranceDate").getAsString().compareTo(b.get("occuranceDate").getAsString()));
        return Reply.data(Catalog.array(found));
    }

    /** A subscription of a package whose option counts no sessions is an unlimited one. */
    private boolean unlimited(JsonObject subscription) {
        for (JsonObject pack : sales.packages) {
            if (pack.get("name").getAsString().equals(subscription.get("subscription").getAsString())) {
                return pack.getAsJsonArray("options").get(0).getAsJsonObject().get("sessions").getAsInt() == 0;
            }
        }
        return false;
    }
}
