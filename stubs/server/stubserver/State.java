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
     * Saved places, every user's: {slug, title, address, latitude, longitude, user}. {@code favourite}
     * (GET/POST) lists and adds; {@code favourite/delete/{slug}} removes through {@link #removeFavourite}.
     */
    public final List<JsonObject> favourites = new ArrayList<>();
    /** SOS contacts, every user's: {id, slug, title, phone_number, description, status, created_by, created_at}. */
    public final List<JsonObject> sosContacts = new ArrayList<>();
    /** Wallet ledger, every user's: {id, user, amount, type (credit/debit), purpose, request_id, created_at}. */
    public final List<JsonObject> walletLedger = new ArrayList<>();
    /** Notifications, every user's, oldest first: {id, user, title, message, image, date}. */
    public final List<JsonObject> notifications = new ArrayList<>();
    private int nextRowId = 1;
    /** Ride requests by id: request/create adds them, the trip flow moves them on. */
    public final Map<String, JsonObject> requests = new LinkedHashMap<>();
    /** The Socket.IO endpoint that tells a rider's app of a change of its ride; the server sets it. */
    volatile SocketEvents socket;
    /** Reasons the rider can give for cancelling ({id, reason, active, pay_status, trip_status, user_type}). */
    public final List<JsonObject> cancellationReasons = new ArrayList<>();
    /** The yes/no questions of the rating page ({id, question}). */
    public final List<JsonObject> invoiceQuestions = new ArrayList<>();
    /** Vehicle type slug to {base_price, price_per_km, price_per_minute, cancellation_fee}; "default" for the rest. */
    public final Map<String, JsonObject> tripFares = new LinkedHashMap<>();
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
    /** The advertisement image that user/request_in_progress offers (seed: advertisement_image); null for none. */
    public String advertisementImage;
    /** The served zone: centre (latitude, longitude), radius_km, currency_symbol and unit. */
    public final JsonObject zone;
    public final List<JsonObject> vehicleTypes = new ArrayList<>();
    /** Agencies with their prices per vehicle type slug. */
    public final List<JsonObject> agencies = new ArrayList<>();
    public final List<JsonObject> promoCodes = new ArrayList<>();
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
        addAll(cancellationReasons, seed.getAsJsonArray("cancellation_reasons"));
        addAll(invoiceQuestions, seed.getAsJsonArray("invoice_questions"));
        JsonObject fares = seed.getAsJsonObject("trip_fares");
        if (fares != null) {
            for (Map.Entry<String, JsonElement> e : fares.entrySet()) {
                tripFares.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
        addAll(rides, seed.getAsJsonArray("rides"));
        addAll(complaintCategories, seed.getAsJsonArray("complaint_categories"));
        addAll(faq, seed.getAsJsonArray("faq"));
        if (seed.has("customer_care_number")) customerCareNumber = seed.get("customer_care_number").getAsString();
        if (seed.has("advertisement_image")) advertisementImage = seed.get("advertisement_image").getAsString();
        addAll(outstations, seed.getAsJsonArray("outstations"));
        addAll(rentalVehicleTypes, seed.getAsJsonArray("rental_vehicle_types"));
        addAll(outstationAgents, seed.getAsJsonArray("outstation_agents"));
        addAll(rentalAgencies, seed.getAsJsonArray("rental_agencies"));
        currencySymbol = seed.has("currency_symbol") ? seed.get("currency_symbol").getAsString() : "";
        zone = seed.has("zone") ? seed.getAsJsonObject("zone").deepCopy() : new JsonObject();
        addAll(vehicleTypes, seed.getAsJsonArray("vehicle_types"));
        addAll(agencies, seed.getAsJsonArray("agencies"));
        addAll(promoCodes, seed.getAsJsonArray("promo_codes"));
        for (JsonObject ride : rides) nextRowId = Math.max(nextRowId, ride.get("id").getAsInt() + 1);
    }

    /**
     * Appends a ride to {@link #rides}; without an {@code id} it gets the next free one (and
     * {@code request_number} from it). Returns the stored ride.
     */
    public synchronized JsonObject addRide(JsonObject ride) {
        if (!ride.has("id")) {
            int next = rides.stream().mapToInt(r -> r.get("id").getAsInt()).max().orElse(0) + 1;
            ride.addProperty("id", String.valueOf(next));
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

    /** The outstation region of that id, or null. */
    public JsonObject outstation(String id) {
        for (JsonObject o : outstations) if (o.get("id").getAsString().equals(id)) return o;
        return null;
    }

    /**
     * The rental package of that id or slug, or that holds the package item (its price for one vehicle type) of
     * that id (all unique over all agencies), or null.
     */
    public JsonObject rentalPackage(String idOrSlug) {
        for (JsonObject agency : rentalAgencies) {
            for (JsonElement e : agency.getAsJsonArray("packages")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("id").getAsString().equals(idOrSlug) || p.get("slug").getAsString().equals(idOrSlug)) return p;
                for (Map.Entry<String, JsonElement> price : p.getAsJsonObject("prices").entrySet()) {
                    if (price.getValue().getAsJsonObject().get("id").getAsString().equals(idOrSlug)) return p;
                }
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

    /** A one-time code sent to a phone number and when it stops being accepted. */
    public record Otp(String code, long expiresAtMs) {}

    public static final long OTP_TTL_MS = 5 * 60 * 1000L;
    /** "country_code phone_number" to the last code sent there. */
    private final Map<String, Otp> otps = new HashMap<>();
    /** Numbers that passed the OTP check and are not registered yet: only they may sign up. */
    private final java.util.Set<String> verifiedPhones = new java.util.HashSet<>();

    private static String phoneKey(String countryCode, String phone) {
        return countryCode.trim() + " " + phone.trim();
    }

    /** Makes a new 4-digit code for the number, replacing any earlier one. */
    public synchronized String issueOtp(String countryCode, String phone) {
        String code = String.format("%04d", random.nextInt(10_000));
        otps.put(phoneKey(countryCode, phone), new Otp(code, System.currentTimeMillis() + OTP_TTL_MS));
        return code;
    }

    /** The code last sent to the number and still valid; null when there is none. */
    public synchronized String currentOtp(String countryCode, String phone) {
        Otp o = otps.get(phoneKey(countryCode, phone));
        return o == null || o.expiresAtMs() <= System.currentTimeMillis() ? null : o.code();
    }

    /** True when the code is the one last sent and still valid; it is then used up. */
    public synchronized boolean checkOtp(String countryCode, String phone, String code) {
        String current = currentOtp(countryCode, phone);
        if (current == null || !current.equals(code.trim())) return false;
        otps.remove(phoneKey(countryCode, phone));
        verifiedPhones.add(phoneKey(countryCode, phone));
        return true;
    }

    /** Whether the number passed the OTP check since its last sign-up. */
    public synchronized boolean isVerified(String countryCode, String phone) {
        return verifiedPhones.contains(phoneKey(countryCode, phone));
    }

    /** The user registered with this number; null when there is none. */
    public synchronized JsonObject userByPhone(String countryCode, String phone) {
        for (JsonObject u : users.values()) {
            if (u.get("phone_number").getAsString().equals(phone.trim())
                    && u.get("country_code").getAsString().equals(countryCode.trim())) {
                return u;
            }
        }
        return null;
    }

    /** The user's saved places (a copy: add to {@link #favourites} with the user's slug). */
    public synchronized List<JsonObject> favouritesOf(String userSlug) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : favourites) if (userSlug.equals(TripFlow.text(f, "user"))) out.add(f);
        return out;
    }

    /** The user's latest request that is neither cancelled nor rated after completion; else null. */
    public synchronized JsonObject currentRequest(String userSlug) {
        List<JsonObject> all = new ArrayList<>(requests.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject r = all.get(i);
            if (!userSlug.equals(TripFlow.text(r, "user"))) continue;
            if (r.has("is_cancelled") && r.get("is_cancelled").getAsInt() == 1) continue;
            boolean rated = r.has("is_rated") && r.get("is_rated").getAsInt() == 1;
            if (r.has("is_completed") && r.get("is_completed").getAsInt() == 1 && rated) continue;
            return r;
        }
        return null;
    }

    /** Stores a new user (it has a slug) and ends the verification of its number. */
    public synchronized void addUser(JsonObject user) {
        users.put(user.get("slug").getAsString(), user);
        verifiedPhones.remove(phoneKey(user.get("country_code").getAsString(), user.get("phone_number").getAsString()));
    }

    /** A token for a user, through its client pair (one is made when the user has none). */
    public synchronized Token tokenForUser(String userSlug) {
        JsonObject client = null;
        for (JsonObject c : clients.values()) {
            if (c.get("user").getAsString().equals(userSlug)) client = c;
        }
        if (client == null) client = addClient(userSlug);
        return issueToken(client.get("client_id").getAsString(), client.get("client_secret").getAsString());
    }

    /** A new user slug, e.g. {@code usr-4f9k2a}. */
    public synchronized String newUserSlug() {
        return "usr-" + randomText(10).toLowerCase();
    }

    /** A new row id, shared by the SOS, wallet and notification lists. */
    public synchronized int nextId() {
        return nextRowId++;
    }

    /** Removes the user's saved place with that slug; false when the user has none of that slug. */
    public synchronized boolean removeFavourite(String user, String slug) {
        return favourites.removeIf(f -> user.equals(TripFlow.text(f, "user")) && slug.equals(TripFlow.text(f, "slug")));
    }

    /** Adds an SOS contact of the user and returns it. */
    public synchronized JsonObject addSosContact(String user, String title, String phone, String description) {
        JsonObject c = new JsonObject();
        int id = nextId();
        c.addProperty("id", id);
        c.addProperty("slug", "sos-" + id);
        c.addProperty("title", title);
        c.addProperty("phone_number", phone);
        c.addProperty("description", description);
        c.addProperty("status", 1);
        c.addProperty("created_by", user);
        c.addProperty("created_at", now());
        sosContacts.add(c);
        return c;
    }

    /** The user's SOS contacts, in the order they were added. */
    public synchronized List<JsonObject> sosContactsOf(String user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : sosContacts) if (user.equals(TripFlow.text(c, "created_by"))) out.add(c);
        return out;
    }

    /** Removes the user's SOS contact with that id; false when the user has none of that id. */
    public synchronized boolean removeSosContact(String user, int id) {
        return sosContacts.removeIf(c -> user.equals(TripFlow.text(c, "created_by")) && c.get("id").getAsInt() == id);
    }

    /**
     * Writes the payment of a completed ride into the user's wallet ledger (a debit of the ride's
     * amount) and tells the user in a notification; the trip routes call it when a ride is paid.
     */
    public JsonObject appendRidePaymentToWallet(String user, String requestId, double amount) {
        addNotification(user, "Ride paid", "Your wallet paid " + amount + " for ride " + requestId + ".");
        return addWalletEntry(user, amount, "debit", "Ride payment", requestId);
    }

    /** Adds a ledger row; type is "credit" or "debit". */
    public synchronized JsonObject addWalletEntry(String user, double amount, String type, String purpose, String requestId) {
        JsonObject e = new JsonObject();
        e.addProperty("id", nextId());
        e.addProperty("user", user);
        e.addProperty("amount", amount);
        e.addProperty("type", type);
        e.addProperty("purpose", purpose);
        e.addProperty("request_id", requestId);
        e.addProperty("created_at", now());
        walletLedger.add(e);
        return e;
    }

    /** The user's ledger, newest first. */
    public synchronized List<JsonObject> walletOf(String user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : walletLedger) if (user.equals(TripFlow.text(e, "user"))) out.add(0, e);
        return out;
    }

    /** Credits less debits of the user's ledger. */
    public synchronized double walletBalance(String user) {
        double sum = 0;
        for (JsonObject e : walletLedger) {
            if (!user.equals(TripFlow.text(e, "user"))) continue;
            double a = e.get("amount").getAsDouble();
            sum += "debit".equals(TripFlow.text(e, "type")) ? -a : a;
        }
        return sum;
    }

    /** Sends the user a notification (trip events and the like). */
    public synchronized JsonObject addNotification(String user, String title, String message) {
        JsonObject n = new JsonObject();
        n.addProperty("id", nextId());
        n.addProperty("user", user);
        n.addProperty("title", title);
        n.addProperty("message", message);
        n.add("image", null);
        n.addProperty("date", now());
        notifications.add(n);
        return n;
    }

    /** The user's notifications, newest first. */
    public synchronized List<JsonObject> notificationsOf(String user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : notifications) if (user.equals(TripFlow.text(n, "user"))) out.add(0, n);
        return out;
    }

    /**
     * Deletes the user's account: the record, its client pairs and tokens, and its saved places,
     * SOS contacts, wallet rows and notifications.
     */
    public synchronized void deleteUser(String user) {
        users.remove(user);
        clients.values().removeIf(c -> user.equals(TripFlow.text(c, "user")));
        tokens.values().removeIf(t -> user.equals(t.user()));
        favourites.removeIf(f -> user.equals(TripFlow.text(f, "user")));
        sosContacts.removeIf(c -> user.equals(TripFlow.text(c, "created_by")));
        walletLedger.removeIf(e -> user.equals(TripFlow.text(e, "user")));
        notifications.removeIf(n -> user.equals(TripFlow.text(n, "user")));
    }

    private static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    /** The ride request with this id, or null. */
    public synchronized JsonObject requestById(String id) {
        return id == null ? null : requests.get(id.trim());
    }

    /** Plain letters and digits, so the values survive the app's lenient map-string parsing. */
    private String randomText(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder(length);
        for (int i = 0; i < length; i++) b.append(chars.charAt(random.nextInt(chars.length())));
        return b.toString();
    }
}
