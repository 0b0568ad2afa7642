package stubserver;

// Part of the replacement server (a stand-in for the app's backend).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Moves a ride request on by itself, one step at a time (a tick, or {@code _stub/advance}):
 * searching, a driver accepts (the nearest active, available driver of the booked agency, service
 * category and vehicle type in {@code drivers/}), drives to the pickup, arrives, starts the trip
 * (at night only once the rider's photo is in or the driver skips it), drives to the drop and
 * completes with a bill from the distance driven and the time taken. A driver moves
 * {@value #STEP_KM} km a step, a simulated minute per {@value #KM_PER_MINUTE} km. A rental (service_category RENTAL, no drop) is driven in the vehicle
 * type of the package item booked, and ends once the package's hours are used,
 * {@value #RENTAL_STEP_MINUTES} simulated minutes a step; rentals and outstation trips are billed
 * from what was booked (see {@link TripPlanRoutes#rentalBill} and
 * {@link TripPlanRoutes#outstationBill}). Each step writes the driver node {@code drivers/<id>}
 * and the trip node {@code trips/<request id>} of the Firebase stand-in; each new status is told
 * to the rider's app ({@code request_<rider>}, {@link SocketEvents}).
 *
 * <p>A request is a JSON object in {@link State#requests}; the flow keeps its step in
 * {@code trip_status} (searching, accepted, arrived, photo_requested, started, completed,
 * cancelled) and the app's flags is_driver_started, is_driver_arrived, is_trip_start,
 * is_completed, is_cancelled.
 */
final class TripFlow {
    static final double STEP_KM = 0.5;
    static final double KM_PER_MINUTE = 0.5;
    /** Searching steps without a free driver after which the request ends as "no driver found". */
    static final int SEARCH_STEPS = 5;
    /** Simulated minutes a step of a rental trip lasts. */
    static final int RENTAL_STEP_MINUTES = 15;

    private TripFlow() {}

    /**
     * Advances every open request of state once a period (system property
     * {@code stub.trip.tick.ms}; the server process sets 3000 unless given, elsewhere it is 0 and
     * the requests move only by {@code _stub/advance}).
     */
    static void startTicker(State state) {
        long period = Long.getLong("stub.trip.tick.ms", 0L);
        if (period <= 0) return;
        ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stub-trip-tick");
            t.setDaemon(true);
            return t;
        });
        ticker.scheduleAtFixedRate(() -> {
            try {
                List<JsonObject> open;
                synchronized (state) {
                    open = new ArrayList<>(state.requests.values());
                }
                for (JsonObject r : open) step(state, r);
            } catch (RuntimeException ignored) {
                // A bad request must not stop the clock of the others.
            }
        }, period, period, TimeUnit.MILLISECONDS);
    }

    static boolean isOpen(JsonObject r) {
        String s = status(r);
        return !s.equals("completed") && !s.equals("cancelled");
    }

    static String status(JsonObject r) {
        return r.has("trip_status") && !r.get("trip_status").isJsonNull() ? r.get("trip_status").getAsString() : "searching";
    }

    /** One step of the request; answers its status after the step. */
    static String step(State state, JsonObject r) {
        synchronized (state) {
            switch (status(r)) {
                case "searching" -> search(state, r);
                case "accepted" -> {
                    if (drive(state, r, num(r, "pick_lat"), num(r, "pick_lng"), false)) {
                        setStatus(state, r, "arrived");
                    }
                }
                case "arrived" -> {
                    boolean night = nightNow();
                    if (night && !bool(r, "photo_uploaded") && !bool(r, "photo_skipped")) {
                        r.addProperty("photo_requested", true);
                        setStatus(state, r, "photo_requested");
                    } else {
                        start(state, r);
                    }
                }
                case "photo_requested" -> {
                    if (bool(r, "photo_uploaded") || bool(r, "photo_skipped")) start(state, r);
                }
                case "started" -> {
                    if (!r.has("drop_lat")) {
                        r.addProperty("trip_minutes", num(r, "trip_minutes") + RENTAL_STEP_MINUTES);
                        if (num(r, "trip_minutes") >= 60 * TripPlanRoutes.packageHours(state, r)) complete(state, r);
                    } else if (drive(state, r, num(r, "drop_lat"), num(r, "drop_lng"), true)) {
                        complete(state, r);
                    }
                }
                default -> { }
            }
            return status(r);
        }
    }

    /** The hour of the clock (system property {@code stub.clock.hour}, else now) is 21:00 to 04:59. */
    static boolean nightNow() {
        int hour = Integer.getInteger("stub.clock.hour", LocalTime.now().getHour());
        return hour >= 21 || hour < 5;
    }

    private static void search(State state, JsonObject r) {
        String type = text(r, "vehicle_type");
        double lat = num(r, "pick_lat");
        double lng = num(r, "pick_lng");
        String agency = r.has("agency_details") ? text(r.getAsJsonObject("agency_details"), "agent_slug") : null;
        JsonElement all = state.db.get("drivers");
        String best = null;
        double bestKm = Double.MAX_VALUE;
        if (all.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : all.getAsJsonObject().entrySet()) {
                JsonObject d = e.getValue().getAsJsonObject();
                if (!bool(d, "is_active") || !bool(d, "is_available")) continue;
                if (type != null && d.has("type") && !d.get("type").getAsString().equalsIgnoreCase(type)) continue;
                if (!java.util.Objects.equals(agency, text(d, "agency_slug"))
                        || !java.util.Objects.equals(text(r, "service_category"), text(d, "service_category"))) continue;
                JsonArray l = d.getAsJsonArray("l");
                if (l == null || l.size() != 2) continue;
                double km = StandInRoutes.km(lat, lng, l.get(0).getAsDouble(), l.get(1).getAsDouble());
                if (km < bestKm) {
                    bestKm = km;
                    best = e.getKey();
                }
            }
        }
        if (best == null) {
            int tries = r.has("search_steps") ? r.get("search_steps").getAsInt() + 1 : 1;
            r.addProperty("search_steps", tries);
            if (tries >= SEARCH_STEPS) {
                r.addProperty("cancel_reason", "No driver found");
                r.addProperty("no_driver", true);
                setStatus(state, r, "cancelled");
            }
            return;
        }
        JsonObject d = state.db.get("drivers/" + best).getAsJsonObject();
        state.db.put("drivers/" + best + "/is_available", new com.google.gson.JsonPrimitive(false));
        JsonObject driver = new JsonObject();
        driver.addProperty("id", best);
        driver.addProperty("firstname", text(d, "first_name"));
        driver.addProperty("lastname", text(d, "last_name"));
        driver.addProperty("phone_number", text(d, "phone_number"));
        driver.addProperty("vehicle_type", text(d, "type"));
        driver.addProperty("agency_slug", text(d, "agency_slug"));
        r.add("driver", driver);
        r.addProperty("driver_id", best);
        // The driver's vehicle, where the seeded rides and the app's ride history hold it.
        r.addProperty("vehicle_number", text(d, "vehicle_number"));
        r.addProperty("vehicle_model", text(d, "vehicle_model"));
        r.addProperty("pickup_distance", round2(bestKm));
        setStatus(state, r, "accepted");
    }

    private static void start(State state, JsonObject r) {
        r.addProperty("trip_start_step", r.has("steps") ? r.get("steps").getAsInt() : 0);
        r.addProperty("trip_distance", 0.0);
        r.addProperty("start_km", odometer(state, r));
        setStatus(state, r, "started");
    }

    /**
     * Moves the ride's driver one step toward (lat, lng); answers whether it is there. With
     * onTrip, the step's kilometres count toward the fare.
     */
    private static boolean drive(State state, JsonObject r, double lat, double lng, boolean onTrip) {
        String id = text(r, "driver_id");
        JsonArray l = state.db.get("drivers/" + id + "/l").getAsJsonArray();
        double fromLat = l.get(0).getAsDouble();
        double fromLng = l.get(1).getAsDouble();
        double left = StandInRoutes.km(fromLat, fromLng, lat, lng);
        double moved = Math.min(STEP_KM, left);
        double f = left == 0 ? 1 : moved / left;
        double newLat = fromLat + (lat - fromLat) * f;
        double newLng = fromLng + (lng - fromLng) * f;
        JsonArray nl = new JsonArray();
        nl.add(newLat);
        nl.add(newLng);
        state.db.put("drivers/" + id + "/l", nl);
        state.db.put("drivers/" + id + "/bearing", new com.google.gson.JsonPrimitive(bearing(fromLat, fromLng, lat, lng)));
        state.db.put("drivers/" + id + "/updated_at", new com.google.gson.JsonPrimitive(System.currentTimeMillis()));
        r.addProperty("steps", (r.has("steps") ? r.get("steps").getAsInt() : 0) + 1);
        if (onTrip) r.addProperty("trip_distance", round2(num(r, "trip_distance") + moved));
        JsonElement odometer = state.db.get("drivers/" + id + "/odometer");
        state.db.put("drivers/" + id + "/odometer", new com.google.gson.JsonPrimitive(round2((odometer.isJsonNull() ? 0 : odometer.getAsDouble()) + moved)));
        double remaining = left - moved;
        writeTripNode(state, r, newLat, newLng, remaining);
        return remaining < 1e-6;
    }

    private static void complete(State state, JsonObject r) {
        double km = num(r, "trip_distance");
        double minutes = r.has("drop_lat") ? Math.ceil(km / KM_PER_MINUTE) : num(r, "trip_minutes");
        String category = String.valueOf(text(r, "service_category"));
        JsonObject bill = category.equals("RENTAL") ? TripPlanRoutes.rentalBill(state, r, km, minutes)
                : category.equals("OUTSTATION") ? TripPlanRoutes.outstationBill(state, r)
                : BookingRoutes.dailyBill(state, r, km, minutes);
        // The app reads the bill as requestBill.data.
        JsonObject wrapped = new JsonObject();
        wrapped.add("data", bill);
        r.add("requestBill", wrapped);
        r.add("request_bill", wrapped);
        r.addProperty("total_distance", round2(km));
        r.addProperty("total_time", minutes);
        r.addProperty("end_km", odometer(state, r));
        // As the seeded rides and the invoices write it.
        r.addProperty("completed_at", new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm:ss", java.util.Locale.ENGLISH).format(new java.util.Date()));
        freeDriver(state, r);
        setStatus(state, r, "completed");
    }

    /** The fare of a trip: base price, then per km and per minute of the type's rates, less a discount. */
    static JsonObject bill(State state, String type, double km, double minutes, double discount) {
        JsonObject fare = fare(state, type);
        double base = fare.get("base_price").getAsDouble();
        double distancePrice = round2(km * fare.get("price_per_km").getAsDouble());
        double timePrice = round2(minutes * fare.get("price_per_minute").getAsDouble());
        double total = round2(Math.max(0, base + distancePrice + timePrice - discount));
        JsonObject b = new JsonObject();
        b.addProperty("base_price", base);
        b.addProperty("distance_price", distancePrice);
        b.addProperty("time_price", timePrice);
        b.addProperty("promo_discount", discount);
        b.addProperty("total_distance", round2(km));
        b.addProperty("total_time", minutes);
        b.addProperty("booking_fees", 0.0);
        b.addProperty("waiting_charge", 0.0);
        b.addProperty("cancellation_fee", 0.0);
        b.addProperty("service_tax", 0.0);
        b.addProperty("total_amount", total);
        b.addProperty("requested_currency_symbol", "₹");
        return b;
    }

    static JsonObject fare(State state, String type) {
        JsonObject f = type == null ? null : state.tripFares.get(type.toLowerCase());
        if (f == null) f = state.tripFares.get("default");
        if (f == null) {
            f = new JsonObject();
            f.addProperty("base_price", 40.0);
            f.addProperty("price_per_km", 12.0);
            f.addProperty("price_per_minute", 1.0);
            f.addProperty("cancellation_fee", 30.0);
        }
        return f;
    }

    /** The reading of the ride's driver's odometer (drivers/<id>/odometer, which each step adds to), in whole km. */
    private static String odometer(State state, JsonObject r) {
        JsonElement km = state.db.get("drivers/" + text(r, "driver_id") + "/odometer");
        return String.valueOf(km.isJsonNull() ? 0 : Math.round(km.getAsDouble()));
    }

    static void freeDriver(State state, JsonObject r) {
        String id = text(r, "driver_id");
        if (id != null && state.db.get("drivers/" + id).isJsonObject()) {
            state.db.put("drivers/" + id + "/is_available", new com.google.gson.JsonPrimitive(true));
        }
    }

    /** Sets the step and the app's flags, writes the trip node and tells the rider's app of a new step. */
    static void setStatus(State state, JsonObject r, String status) {
        boolean changed = !status.equals(status(r));
        r.addProperty("trip_status", status);
        boolean accepted = !status.equals("searching") && !(status.equals("cancelled") && !r.has("driver_id"));
        r.addProperty("is_driver_started", accepted ? 1 : 0);
        r.addProperty("is_driver_arrived", status.equals("arrived") || status.equals("photo_requested")
                || status.equals("started") || status.equals("completed") ? 1 : 0);
        r.addProperty("is_trip_start", status.equals("started") || status.equals("completed") ? 1 : 0);
        r.addProperty("is_completed", status.equals("completed") ? 1 : 0);
        r.addProperty("is_cancelled", status.equals("cancelled") ? 1 : 0);
        JsonElement l = r.has("driver_id") ? state.db.get("drivers/" + text(r, "driver_id") + "/l") : null;
        if (l != null && l.isJsonArray()) {
            JsonArray a = l.getAsJsonArray();
            writeTripNode(state, r, a.get(0).getAsDouble(), a.get(1).getAsDouble(), -1);
        } else {
            writeTripNode(state, r, Double.NaN, Double.NaN, -1);
        }
        if (changed) SocketEvents.tell(state, "request_", r);
    }

    /**
     * trips/<request id>: status, driver and position, the km left to the current target and its
     * ETA, the km driven on the trip, and the bill once completed.
     */
    private static void writeTripNode(State state, JsonObject r, double lat, double lng, double kmLeft) {
        JsonObject node = new JsonObject();
        node.addProperty("request_id", text(r, "id"));
        node.addProperty("trip_status", status(r));
        node.addProperty("driver_id", text(r, "driver_id"));
        if (!Double.isNaN(lat)) {
            JsonArray l = new JsonArray();
            l.add(lat);
            l.add(lng);
            node.add("l", l);
        }
        if (kmLeft >= 0) {
            node.addProperty("distance", round2(kmLeft));
            node.addProperty("eta", Math.ceil(kmLeft / KM_PER_MINUTE));
        }
        node.addProperty("trip_distance", round2(num(r, "trip_distance")));
        if (r.has("requestBill")) node.add("requestBill", r.get("requestBill"));
        node.addProperty("updated_at", System.currentTimeMillis());
        state.db.put("trips/" + text(r, "id"), node);
    }

    static double bearing(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dl = Math.toRadians(lng2 - lng1);
        double y = Math.sin(dl) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        return round2((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return false;
        String s = e.getAsString();
        return s.equals("true") || s.equals("1");
    }
}
