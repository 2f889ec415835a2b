/*
 * Registers the sign-in and password-reset routes that need no token and the signed-in staff
 * member's routes, then builds the other route groups on the same Studio and registers them. The
 * message routes are built before the appointment and drop-in routes, which are given them.
 */
package backend;

import backend.StudioServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.concurrent.ThreadLocalRandom;

/** The endpoints of the API, each doing its work on the {@link Studio}. */
final class Routes {
    private final Studio studio;

    Routes(Studio studio) {
        this.studio = studio;
    }

    void register(StudioServer server) {
        // Sign-in steps: they come before there is a token.
        server.openRoute("POST", "auth/v2/get-user-endpoints", call -> {
            JsonArray endpoints = new JsonArray();
            if (studio.staffByEmail(call.field("email")) != null) {
                JsonObject endpoint = new JsonObject();
                endpoint.addProperty("endpoint", studio.url);
                endpoint.addProperty("name", studio.name);
                endpoint.addProperty("webEndpoint", studio.url);
                endpoints.add(endpoint);
            }
            JsonObject data = new JsonObject();
            data.add("endpoints", endpoints);
            return Reply.data(data);
        });
        server.openRoute("POST", "auth/v2/{tokenPath}", call -> {
            switch (call.pathParameters.get(0)) {
                case "token":
                    return signIn(call);
                case "mobile-refresh-token": {
                    JsonObject account = studio.refresh(call.field("refresh_token"));
                    return account == null ? Reply.error(401, 401, "Invalid refresh token") : Reply.data(account);
                }
                case "mobile-request-forgot-password":
                    return requestReset(call);
                case "validate-otp":
                    return validReply(resetCodeMatches(call));
                case "mobile-forgot-password":
                    return resetPassword(call);
                default:
                    return Reply.error(404, 404, "No such endpoint");
            }
        });

        // The signed-in staff member and the studio.
        server.route("GET", "api/customers/loged-user", call -> {
            Studio.Staff member = call.staff;
            JsonObject data = new JsonObject();
            data.addProperty("id", member.id);
            data.addProperty("customerId", member.id);
            data.addProperty("email", member.email);
            data.addProperty("firstname", member.firstname);
            data.addProperty("lastname", member.lastname);
            data.addProperty("profileImage", "");
            JsonArray roles = new JsonArray();
            roles.add(member.role);
            data.add("roles", roles);
            return Reply.data(data);
        });
        server.route("GET", "api/admins/user-permissions", call -> Reply.data(studio.permissions(call.staff)));
        server.route("GET", "api/gym/gym-settings", call -> Reply.data(studio.gymSettings()));
        ClientRoutes sales = new ClientRoutes(studio.catalog);
        sales.register(server);
        new ClassRoutes(studio.catalog, sales).register(server);
        MessageRoutes messages = new MessageRoutes(studio, sales);
        messages.register(server);
        new AppointmentRoutes(studio.catalog, sales, messages).register(server);
        new DropInRoutes(studio.catalog, messages).register(server);
        new HistoryRoutes(studio.catalog, sales).register(server);
    }

    /** Checks the password of an e-mail and lists its open staff accounts (none, one or several). */
    private Reply signIn(StudioServer.Call call) {
        String email = call.field("email");
        JsonArray accounts = new JsonArray();
        boolean passwordMatches = false;
        for (Studio.Staff member : studio.staff) {
            if (member.email.equalsIgnoreCase(email == null ? "" : email.trim()) && member.password.equals(call.field("password"))) {
                passwordMatches = true;
                if (member.active) {
                    accounts.add(studio.signIn(member));
                }
            }
        }
        if (!passwordMatches) {
            return Reply.error(401, 401, "Wrong e-mail or password");
        }
        return Reply.data(accounts);
    }

    /** Sends (here: keeps) a six-digit code for the e-mail's password reset. */
    private Reply requestReset(StudioServer.Call call) {
        Studio.Staff member = studio.staffByEmail(call.field("email"));
        if (member == null) {
            // In the body of a 200 reply, as the app reads a refusal's message (BaseDao.validate); a 400 shows only "Bad Request".
            return Reply.error(200, 400, "No account with this e-mail");
        }
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
        synchronized (studio.resetCodes) {
            studio.resetCodes.put(member.email, code);
        }
        JsonObject data = new JsonObject();
        data.addProperty("message", "We sent a code to " + member.email);
        return Reply.data(data);
    }

    private boolean resetCodeMatches(StudioServer.Call call) {
        Studio.Staff member = studio.staffByEmail(call.field("email"));
        synchronized (studio.resetCodes) {
            return member != null && call.field("otp") != null && call.field("otp").equals(studio.resetCodes.get(member.email));
        }
    }

    private Reply resetPassword(StudioServer.Call call) {
        boolean valid = resetCodeMatches(call) && call.field("password") != null && !call.field("password").isEmpty();
        if (valid) {
            Studio.Staff member = studio.staffByEmail(call.field("email"));
            // The password belongs to the e-mail, so each account under it takes the new one.
            for (Studio.Staff account : studio.staff) {
                if (account.email.equals(member.email)) {
                    account.password = call.field("password");
                }
            }
            synchronized (studio.resetCodes) {
                studio.resetCodes.remove(member.email);
            }
        }
        return validReply(valid);
    }

    /** {"data": {"isValid"}}; a refusal also carries the error, whose message the app shows. */
    private static Reply validReply(boolean valid) {
        JsonObject data = new JsonObject();
        data.addProperty("isValid", valid);
        Reply reply = valid ? Reply.data(data) : Reply.error(200, 400, "The code is not valid");
        if (!valid) {
            ((JsonObject) reply.json).add("data", data);
        }
        return reply;
    }
}
