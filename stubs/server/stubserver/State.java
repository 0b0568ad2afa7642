package stubserver;

// Part of the replacement server (a stand-in for the app's backend).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's data, in memory, seeded from the JSON data file (see {@link #seedPath()}): countries,
 * languages and their translations, users and their client pairs, issued tokens, places for the
 * Places stand-in and the JSON tree for the Firebase stand-in. Handlers lock on this object when
 * they change it.
 */
public final class State {
    public static final String TOKEN_TYPE = "Bearer";
    /** Lifetime of an access token, in seconds. */
    public static final long TOKEN_TTL = 365L * 24 * 3600;

    public final List<JsonObject> countries = new ArrayList<>();
    public final List<JsonObject> languages = new ArrayList<>();
    /** Language code (lower case) to its key-to-text map. */
    public final Map<String, JsonObject> translations = new LinkedHashMap<>();
    public final List<JsonObject> places = new ArrayList<>();
    /** User slug to the user's record. */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** client_id to {client_secret, user}. */
    public final Map<String, JsonObject> clients = new HashMap<>();
    public final JsonTree db;
    /**
     * Every ride the server has seen, oldest first: one RequestData.Data-shaped object each, with
     * {@code user} (the rider's slug), {@code id}, {@code is_later}, {@code is_completed},
     * {@code is_cancelled} and {@code is_driver_started}. Booking and trip routes append with
     * {@link #addRide}; the ride history pages through it.
     */
    public final List<JsonObject> rides = new ArrayList<>();
    /** Complaint and suggestion categories; {@code category} is "complaint" or "suggestion". */
    public final List<JsonObject> complaintCategories = new ArrayList<>();
    /** Complaints and suggestions riders sent: {user, complaint_id, title, category, answer, request_id, date}. */
    public final List<JsonObject> complaintEntries = new ArrayList<>();
    /** Questions and answers of the FAQ. */
    public final List<JsonObject> faq = new ArrayList<>();
    /** The number the support screen calls; null when the seed has none. */
    public String customerCareNumber;
    private final Map<String, Token> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** An issued access token, the user it stands for and when it stops being accepted. */
    public record Token(String value, String user, long expiresAtMs) {}

    State(JsonObject seed) {
        addAll(countries, seed.getAsJsonArray("countries"));
        addAll(languages, seed.getAsJsonArray("languages"));
        JsonObject tr = seed.getAsJsonObject("translations");
        if (tr != null) {
            for (Map.Entry<String, JsonElement> e : tr.entrySet()) {
                translations.put(e.getKey().toLowerCase(), e.getValue().getAsJsonObject());
            }
        }
        addAll(places, seed.getAsJsonArray("places"));
        List<JsonObject> list = new ArrayList<>();
        addAll(list, seed.getAsJsonArray("users"));
        list.forEach(u -> users.put(u.get("slug").getAsString(), u));
        list.clear();
        addAll(list, seed.getAsJsonArray("clients"));
        list.forEach(c -> clients.put(c.get("client_id").getAsString(), c));
        db = new JsonTree(seed.get("db"));
        addAll(rides, seed.getAsJsonArray("rides"));
        addAll(complaintCategories, seed.getAsJsonArray("complaint_categories"));
        addAll(faq, seed.getAsJsonArray("faq"));
        if (seed.has("customer_care_number")) customerCareNumber = seed.get("customer_care_number").getAsString();
    }

    /**
     * Appends a ride to {@link #rides}; without an {@code id} it gets the next free one (and
     * {@code request_number} from it). Returns the stored ride.
     */
    public synchronized JsonObject addRide(JsonObject ride) {
        if (!ride.has("id")) {
            int next = rides.stream().mapToInt(r -> r.get("id").getAsInt()).max().orElse(0) + 1;
            ride.addProperty("id", next);
            if (!ride.has("request_number")) ride.addProperty("request_number", "REQ_" + next);
        }
        rides.add(ride);
        return ride;
    }

    /** The ride with this id (a number, or its request number); null when unknown. */
    public synchronized JsonObject ride(String id) {
        for (JsonObject r : rides) {
            if (r.get("id").getAsString().equals(id)) return r;
            if (r.has("request_number") && r.get("request_number").getAsString().equals(id)) return r;
        }
        return null;
    }

    private static void addAll(List<JsonObject> to, JsonArray from) {
        if (from != null) from.forEach(e -> to.add(e.getAsJsonObject().deepCopy()));
    }

    /**
     * The data file: the system property {@code stub.seed}, else {@code stubs/server/seed.json} or
     * {@code seed.json} under the working directory.
     */
    public static Path seedPath() {
        String prop = System.getProperty("stub.seed");
        if (prop != null && !prop.isBlank()) return Path.of(prop);
        for (String p : new String[] {"stubs/server/seed.json", "seed.json"}) {
            if (Files.isRegularFile(Path.of(p))) return Path.of(p);
        }
        throw new IllegalStateException("No seed file: set -Dstub.seed=<file>, or start in the project directory");
    }

    public static State load(Path seed) {
        try {
            String text = Files.readString(seed, StandardCharsets.UTF_8);
            return new State(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read seed " + seed, e);
        }
    }

    /** Makes a new client pair for a user (sign-up hands it out); returns {client_id, client_secret}. */
    public synchronized JsonObject addClient(String userSlug) {
        JsonObject c = new JsonObject();
        c.addProperty("client_id", randomText(20));
        c.addProperty("client_secret", randomText(40));
        c.addProperty("user", userSlug);
        clients.put(c.get("client_id").getAsString(), c);
        return c;
    }

    /** Issues a token for a known client pair; null when the pair does not match. */
    public synchronized Token issueToken(String clientId, String clientSecret) {
        JsonObject c = clients.get(clientId);
        if (c == null || !c.get("client_secret").getAsString().equals(clientSecret)) return null;
        long expires = System.currentTimeMillis() + TOKEN_TTL * 1000;
        Token t = new Token(randomText(48), c.get("user").getAsString(), expires);
        tokens.put(t.value(), t);
        return t;
    }

    /** The user slug behind {@code Authorization: <token_type> <access_token>}; null if not valid. */
    public synchronized String userFor(String authorization) {
        if (authorization == null) return null;
        String[] parts = authorization.trim().split("\\s+", 2);
        if (parts.length != 2 || !parts[0].equalsIgnoreCase(TOKEN_TYPE)) return null;
        Token t = tokens.get(parts[1]);
        if (t == null) return null;
        if (t.expiresAtMs() <= System.currentTimeMillis()) {
            tokens.remove(t.value());
            return null;
        }
        return t.user();
    }

    /** Withdraws a token (log-out); unknown tokens are ignored. */
    public synchronized void revoke(String accessToken) {
        tokens.remove(accessToken);
    }

    /** Plain letters and digits, so the values survive the app's lenient map-string parsing. */
    private String randomText(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder(length);
        for (int i = 0; i < length; i++) b.append(chars.charAt(random.nextInt(chars.length())));
        return b.toString();
    }
}
