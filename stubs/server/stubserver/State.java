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
    /** Outstation regions {id, drop, drop_lat, drop_lng}. */
    public final List<JsonObject> outstations = new ArrayList<>();
    /** Vehicle types of rental and outstation rides, each with the service_types it serves. */
    public final List<JsonObject> rentalVehicleTypes = new ArrayList<>();
    /** Outstation agents: {agent: {id, firstname, lastname, slug}, prices: [per vehicle_slug]}. */
    public final List<JsonObject> outstationAgents = new ArrayList<>();
    /** Rental agencies: {slug, name, packages: [{id, ..., prices: {vehicle_slug: {...}}}]}. */
    public final List<JsonObject> rentalAgencies = new ArrayList<>();
    /** The currency symbol of outstation and rental prices. */
    public final String currencySymbol;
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
        addAll(outstations, seed.getAsJsonArray("outstations"));
        addAll(rentalVehicleTypes, seed.getAsJsonArray("rental_vehicle_types"));
        addAll(outstationAgents, seed.getAsJsonArray("outstation_agents"));
        addAll(rentalAgencies, seed.getAsJsonArray("rental_agencies"));
        currencySymbol = seed.has("currency_symbol") ? seed.get("currency_symbol").getAsString() : "";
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

    /** The outstation region of that id, or null. */
    public JsonObject outstation(String id) {
        for (JsonObject o : outstations) if (o.get("id").getAsString().equals(id)) return o;
        return null;
    }

    /** The rental package of that id or slug (both unique over all agencies), or null. */
    public JsonObject rentalPackage(String idOrSlug) {
        for (JsonObject agency : rentalAgencies) {
            for (JsonElement e : agency.getAsJsonArray("packages")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("id").getAsString().equals(idOrSlug) || p.get("slug").getAsString().equals(idOrSlug)) return p;
            }
        }
        return null;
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
