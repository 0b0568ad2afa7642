package stubserver;

// Part of the replacement server (a stand-in for the app's backend).

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The drawer's extras: the user's profile and photo, log-out and account deletion, deleting a saved
 * place, SOS contacts, the wallet and its ledger, paged notifications and the referral code.
 */
final class DrawerExtrasRoutes {
    /** Notifications per page of {@code notification/list}. */
    static final int PAGE_SIZE = 10;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern PHONE = Pattern.compile("\\+?[0-9 ()-]{4,20}");
    /** Wallet currency by the user's dial code. */
    private static final Map<String, String> CURRENCY = Map.of("+91", "₹", "+33", "€", "+44", "£", "+1", "$");

    private DrawerExtrasRoutes() {}

    static void register(StubServer server) {
        server.route("GET", "user/profile", (req, state) -> Reply.ok("Profile", profile(state, req.user)));
        server.route("POST", "user/profile", DrawerExtrasRoutes::updateProfile);
        server.route("GET", "user/logout", (req, state) -> {
            String[] auth = req.header("Authorization").trim().split("\\s+", 2);
            state.revoke(auth[1]);
            return Reply.ok("Logged out", null);
        });
        server.route("GET", "userdelete/delete", (req, state) -> {
            state.deleteUser(req.user);
            return Reply.ok("Account deleted", null);
        });
        server.route("POST", "favourite/delete/{slug}", (req, state) -> {
            if (!state.removeFavourite(req.user, req.param("slug"))) {
                throw new ApiError(404, "No saved place " + req.param("slug"));
            }
            return Reply.ok("Place deleted", null);
        });
        server.route("GET", "sos", (req, state) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sos", state.sosContactsOf(req.user));
            return Reply.ok("SOS contacts", data);
        });
        server.route("POST", "sos/store", (req, state) -> {
            String title = req.require("title");
            String phone = req.require("phone_number");
            if (!PHONE.matcher(phone).matches()) {
                throw ApiError.invalid("phone_number", "The phone number format is invalid.");
            }
            for (JsonObject c : state.sosContactsOf(req.user)) {
                if (phone.equals(c.get("phone_number").getAsString())) {
                    throw ApiError.invalid("phone_number", "The phone number has already been added.");
                }
            }
            String description = req.param("description");
            return Reply.ok("SOS contact added", state.addSosContact(req.user, title, phone, description));
        });
        for (String method : new String[] {"GET", "POST", "DELETE"}) {
            server.route(method, "sos/delete/{id}", DrawerExtrasRoutes::deleteSos);
        }
        server.route("GET", "wallet", (req, state) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("currency", currency(state, req.user));
            data.put("wallet_balance", state.walletBalance(req.user));
            data.put("wallet_history", state.walletOf(req.user));
            return Reply.ok("Wallet", data);
        });
        server.route("GET", "notification/list", DrawerExtrasRoutes::notifications);
        server.route("GET", "get/user/referral", (req, state) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("referral_code", referralCode(state.users.get(req.user), req.user));
            return Reply.ok("Referral code", data);
        });
    }

    /** The user's record without the server's own keys. */
    static JsonObject profile(State state, String user) {
        JsonObject u = state.users.get(user);
        if (u == null) throw new ApiError(404, "No such user");
        JsonObject out = u.deepCopy();
        out.remove("client_id");
        out.remove("client_secret");
        return out;
    }

    private static Reply updateProfile(Req req, State state) {
        Map<String, String> fields = new LinkedHashMap<>(req.form);
        Map<String, String> files = new LinkedHashMap<>();
        Multipart.parse(req.header("Content-Type"), req.body, fields, files);
        String firstname = fields.get("firstname");
        if (firstname != null && firstname.isBlank()) {
            throw ApiError.invalid("firstname", "The firstname field is required.");
        }
        String email = fields.get("email");
        if (email != null && !email.isBlank() && !EMAIL.matcher(email.trim()).matches()) {
            throw ApiError.invalid("email", "The email must be a valid email address.");
        }
        synchronized (state) {
            JsonObject u = state.users.get(req.user);
            if (u == null) throw new ApiError(404, "No such user");
            for (String key : new String[] {"firstname", "lastname", "email"}) {
                String v = fields.get(key);
                if (v != null) u.addProperty(key, v.trim());
            }
            for (Map.Entry<String, String> f : files.entrySet()) {
                // The picture is kept by name only; no route serves its bytes.
                u.addProperty("profile_pic", "profile/" + req.user + "/" + f.getValue());
            }
        }
        return Reply.ok("Profile updated", profile(state, req.user));
    }

    /** The path names the contact by its id or by its slug (the list rows pass the slug). */
    private static Reply deleteSos(Req req, State state) {
        String key = req.param("id");
        Integer id = null;
        for (JsonObject c : state.sosContactsOf(req.user)) {
            if (key.equals(c.get("id").getAsString()) || key.equals(c.get("slug").getAsString())) {
                id = c.get("id").getAsInt();
            }
        }
        if (id == null || !state.removeSosContact(req.user, id)) throw new ApiError(404, "No SOS contact " + key);
        return Reply.ok("SOS contact deleted", null);
    }

    private static Reply notifications(Req req, State state) {
        Double p = req.number("page");
        int page = p == null ? 1 : Math.max(1, p.intValue());
        List<JsonObject> all = state.notificationsOf(req.user);
        int last = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        List<JsonObject> rows = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) rows.add(all.get(i));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current_page", page);
        data.put("data", rows);
        data.put("last_page", last);
        data.put("per_page", PAGE_SIZE);
        data.put("total", all.size());
        return Reply.ok("Notifications", data);
    }

    private static String currency(State state, String user) {
        JsonObject u = state.users.get(user);
        String dial = u == null || !u.has("country_code") ? "" : u.get("country_code").getAsString();
        return CURRENCY.getOrDefault(dial, "$");
    }

    /** Up to four letters of the first name and four characters derived from the slug, upper case. */
    static String referralCode(JsonObject user, String slug) {
        String name = user == null || !user.has("firstname") ? "" : user.get("firstname").getAsString();
        String letters = name.replaceAll("[^A-Za-z]", "").toUpperCase();
        if (letters.length() > 4) letters = letters.substring(0, 4);
        String tail = Integer.toString(Math.floorMod(slug.hashCode(), 36 * 36 * 36 * 36), 36).toUpperCase();
        return (letters.isEmpty() ? "RIDE" : letters) + "0000".substring(tail.length()) + tail;
    }

    /** Reads the text fields and the file names of a multipart/form-data body. */
    static final class Multipart {
        private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
        private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

        private Multipart() {}

        static void parse(String contentType, String body, Map<String, String> fields, Map<String, String> files) {
            if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")) return;
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!b.find()) return;
            String boundary = "--" + b.group(1);
            for (String part : body.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String value = part.substring(split + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                Matcher n = NAME.matcher(head);
                if (!n.find()) continue;
                Matcher f = FILENAME.matcher(head);
                if (f.find()) files.put(n.group(1), f.group(1).isEmpty() ? n.group(1) : f.group(1));
                else fields.put(n.group(1), value);
            }
        }
    }
}
