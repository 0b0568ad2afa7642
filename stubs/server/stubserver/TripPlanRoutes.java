package stubserver;

// Part of the replacement server (a stand-in for the app's backend).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Outstation and rental rides, answered from the seeded regions, vehicle types, outstation agents
 * and rental agencies of {@link State}:
 * <ul>
 *   <li>{@code GET outstation/list}: the regions {id, drop, drop_lat, drop_lng};</li>
 *   <li>{@code POST vehicle/rental-types} (service_type {@code rental} | {@code outstation}): the
 *       vehicle types offered for that service;</li>
 *   <li>{@code POST outstation/eta} (outstation_id, vehicle_slug, pick_lat, pick_lng,
 *       trip_way_type ONE | TWO, from_date, to_date): one price per agent that drives that
 *       vehicle, see {@link #outstationTotal}; hill_station YES for a region seeded as a hill station;</li>
 *   <li>{@code POST rental/agent-package} (vehicle_slug): the agencies with their packages priced
 *       for that vehicle;</li>
 *   <li>{@code POST rental/eta} (package_id: the package's id or slug, vehicle_slug): the price of that
 *       package for that vehicle, under the id of that package item, which request/create books.</li>
 * </ul>
 */
final class TripPlanRoutes {
    private TripPlanRoutes() {}

    static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /** The form a ride's times are kept and answered in, as the app reads them (and the seeded rides hold them). */
    static final String APP_DATE_FORMAT = "dd-MM-yyyy HH:mm:ss";

    static void register(StubServer server) {
        server.route("GET", "outstation/list", (req, state) ->
                Reply.ok("Outstation list", state.outstations));

        server.route("POST", "vehicle/rental-types", (req, state) -> {
            String service = req.require("service_type").toLowerCase(Locale.ROOT);
            if (!service.equals("rental") && !service.equals("outstation")) {
                throw ApiError.invalid("service_type", "The service type must be rental or outstation.");
            }
            List<JsonObject> types = new ArrayList<>();
            for (JsonObject t : state.rentalVehicleTypes) {
                if (contains(t.getAsJsonArray("service_types"), service)) {
                    JsonObject out = t.deepCopy();
                    out.remove("service_types");
                    types.add(out);
                }
            }
            return Reply.ok("Vehicle types", types);
        });

        server.route("POST", "outstation/eta", (req, state) -> {
            String regionId = req.require("outstation_id");
            String vehicle = req.require("vehicle_slug");
            double pickLat = requireNumber(req, "pick_lat");
            double pickLng = requireNumber(req, "pick_lng");
            String way = req.require("trip_way_type").toUpperCase(Locale.ROOT);
            if (!way.equals("ONE") && !way.equals("TWO")) {
                throw ApiError.invalid("trip_way_type", "The trip way type must be ONE or TWO.");
            }
            Date from = date(req, "from_date");
            Date to = date(req, "to_date");
            if (to.before(from)) throw ApiError.invalid("to_date", "The to date must be after the from date.");
            JsonObject region = state.outstation(regionId);
            if (region == null) throw ApiError.invalid("outstation_id", "The selected outstation is invalid.");
            double km = StandInRoutes.km(pickLat, pickLng,
                    region.get("drop_lat").getAsDouble(), region.get("drop_lng").getAsDouble());
            boolean twoWay = way.equals("TWO");
            int days = days(from, to);
            boolean hill = TripFlow.bool(region, "hill_station");

            List<JsonObject> prices = new ArrayList<>();
            for (JsonObject agent : state.outstationAgents) {
                for (JsonElement e : agent.getAsJsonArray("prices")) {
                    JsonObject p = e.getAsJsonObject();
                    if (!p.get("vehicle_slug").getAsString().equals(vehicle)) continue;
                    double rate = p.get("distance_price").getAsDouble();
                    double dayRent = p.get("day_rent_two_way").getAsDouble();
                    double baseFare = p.get("base_fare").getAsDouble();
                    double minKm = p.get("minimum_km").getAsDouble();
                    double driverPrice = outstationDriverPrice(p, twoWay, days);
                    JsonObject out = new JsonObject();
                    out.addProperty("id", p.get("id").getAsInt());
                    out.addProperty("agent_id", agent.getAsJsonObject("agent").get("id").getAsInt());
                    out.addProperty("type_id", p.get("type_id").getAsInt());
                    out.addProperty("distance_price", rate);
                    out.addProperty("distance_price_two_way", p.get("distance_price_two_way").getAsDouble());
                    out.addProperty("base_fare", baseFare);
                    out.addProperty("minimum_km", (int) minKm);
                    out.addProperty("day_rent_two_way", (int) dayRent);
                    out.addProperty("driver_price", driverPrice);
                    out.addProperty("hill_station", hill ? "YES" : "NO");
                    out.addProperty("hill_station_price", p.get("hill_station_price").getAsDouble());
                    out.addProperty("waiting_charge", p.get("waiting_charge").getAsDouble());
                    out.addProperty("status", 1);
                    out.addProperty("distance", round(km));
                    out.addProperty("currency_symbol", state.currencySymbol);
                    out.addProperty("total_amount", outstationTotal(round(km), outstationRate(p, twoWay), driverPrice, hillPrice(p, region)));
                    out.add("get_agent", agent.getAsJsonObject("agent").deepCopy());
                    prices.add(out);
                }
            }
            if (prices.isEmpty()) {
                throw ApiError.invalid("vehicle_slug", "No agent drives this vehicle to " + region.get("drop").getAsString() + ".");
            }
            return Reply.ok("Outstation prices", prices);
        });

        server.route("POST", "rental/agent-package", (req, state) -> {
            String vehicle = req.require("vehicle_slug");
            List<JsonObject> agencies = new ArrayList<>();
            for (JsonObject agency : state.rentalAgencies) {
                JsonArray packages = new JsonArray();
                for (JsonElement e : agency.getAsJsonArray("packages")) {
                    JsonObject p = e.getAsJsonObject();
                    if (!p.getAsJsonObject("prices").has(vehicle)) continue;
                    JsonObject out = p.deepCopy();
                    out.remove("prices");
                    packages.add(out);
                }
                if (packages.isEmpty()) continue;
                JsonObject out = new JsonObject();
                out.addProperty("slug", agency.get("slug").getAsString());
                out.addProperty("name", agency.get("name").getAsString());
                out.add("package_details", packages);
                agencies.add(out);
            }
            return Reply.ok("Agency packages", agencies);
        });

        server.route("POST", "rental/eta", (req, state) -> {
            String packageId = req.require("package_id");
            String vehicle = req.require("vehicle_slug");
            JsonObject pkg = state.rentalPackage(packageId);
            if (pkg == null) throw ApiError.invalid("package_id", "The selected package is invalid.");
            JsonObject price = pkg.getAsJsonObject("prices").getAsJsonObject(vehicle);
            if (price == null) {
                throw ApiError.invalid("vehicle_slug", "The package is not offered for this vehicle.");
            }
            JsonObject out = new JsonObject();
            out.addProperty("id", price.get("id").getAsInt());
            out.addProperty("currency_symbol", state.currencySymbol);
            out.addProperty("total_amount", money(price.get("price").getAsDouble()));
            out.addProperty("cost_per_km", money(price.get("cost_per_km").getAsDouble()));
            out.addProperty("cost_per_hour", money(price.get("cost_per_hour").getAsDouble()));
            List<JsonObject> data = new ArrayList<>();
            data.add(out);
            return Reply.ok("Rental price", data);
        });
    }

    /**
     * An outstation fare as the app's fare sheet shows it: the distance (km, rounded) there and back,
     * for one way too, at the way's per-km rate ({@link #outstationRate}), the driver price
     * ({@link #outstationDriverPrice}) and the hill-station price ({@link #hillPrice}).
     */
    static double outstationTotal(double distance, double rate, double driverPrice, double hillPrice) {
        return round(distance * 2 * rate + driverPrice + hillPrice);
    }

    /** An agent's hill_station_price for a region seeded as a hill station (hill_station true), else 0. */
    static double hillPrice(JsonObject price, JsonObject region) {
        return TripFlow.bool(region, "hill_station") ? price.get("hill_station_price").getAsDouble() : 0;
    }

    /** An agent's per-km rate: distance_price one way, distance_price_two_way for a round trip. */
    static double outstationRate(JsonObject price, boolean twoWay) {
        return price.get(twoWay ? "distance_price_two_way" : "distance_price").getAsDouble();
    }

    /** The driver price: the driver allowance one way; for a round trip the day rent for each day between the dates. */
    static double outstationDriverPrice(JsonObject price, boolean twoWay, int days) {
        return twoWay ? price.get("day_rent_two_way").getAsDouble() * days : price.get("driver_price").getAsDouble();
    }

    /** The rental package a request names (package_item_id); null when it names none. */
    static JsonObject packageOf(State state, JsonObject r) {
        return state.rentalPackage(String.valueOf(TripFlow.text(r, "package_item_id")));
    }

    /** Writes the package's km and hours on a rental request, as its rows and invoice read them. */
    static void writePackage(JsonObject r, JsonObject pkg) {
        r.addProperty("package_km", pkg.get("km").getAsString());
        r.addProperty("package_hour", pkg.get("hours").getAsString());
    }

    /** The vehicle type that the package item of that id (rental/eta's id) prices in the package found for it; null when none. */
    static String packageItemType(JsonObject pkg, String itemId) {
        if (pkg == null) return null;
        for (Map.Entry<String, JsonElement> e : pkg.getAsJsonObject("prices").entrySet()) {
            if (e.getValue().getAsJsonObject().get("id").getAsString().equals(itemId)) return e.getKey();
        }
        return null;
    }

    /** The hours of a rental request's package; 0 when it names none. */
    static double packageHours(State state, JsonObject r) {
        JsonObject pkg = packageOf(state, r);
        return pkg == null ? 0 : pkg.get("hours").getAsDouble();
    }

    /**
     * The bill of a completed rental: the package's price for the ride's vehicle, and beyond the
     * package's km and hours the vehicle's cost per km and per hour (a request naming no package: the
     * daily fare). Also writes the package's km and hours on the request.
     */
    static JsonObject rentalBill(State state, JsonObject r, double km, double minutes) {
        JsonObject pkg = packageOf(state, r);
        if (pkg == null) return TripFlow.bill(state, TripFlow.text(r, "vehicle_type"), km, minutes, 0);
        JsonObject price = pkg.getAsJsonObject("prices").getAsJsonObject(TripFlow.text(r, "vehicle_type"));
        double packageKm = pkg.get("km").getAsDouble();
        double packageHours = pkg.get("hours").getAsDouble();
        double extraKm = round(Math.max(0, km - packageKm));
        double extraHours = Math.max(0, Math.ceil(minutes / 60.0 - packageHours));
        double distancePrice = round(extraKm * price.get("cost_per_km").getAsDouble());
        double timePrice = round(extraHours * price.get("cost_per_hour").getAsDouble());
        double packagePrice = price.get("price").getAsDouble();
        writePackage(r, pkg);
        JsonObject b = TripFlow.bill(state, null, 0, 0, 0);
        b.addProperty("base_price", packagePrice);
        b.addProperty("distance_price", distancePrice);
        b.addProperty("time_price", timePrice);
        b.addProperty("total_distance", round(km));
        b.addProperty("total_time", minutes);
        b.addProperty("package_hours", pkg.get("hours").getAsString());
        b.addProperty("pending_km", String.valueOf(extraKm));
        b.addProperty("price_per_distance", price.get("cost_per_km").getAsDouble());
        b.addProperty("toll_charge", 0.0);
        b.addProperty("parking_charge", 0.0);
        b.addProperty("state_tax_charge", 0.0);
        b.addProperty("requested_currency_symbol", state.currencySymbol);
        b.addProperty("total_amount", round(packagePrice + distancePrice + timePrice));
        return b;
    }

    /**
     * The bill of a completed outstation trip: the booked agent's price for its vehicle, region,
     * way and dates, as outstation/eta quoted it ({@link #outstationTotal}): the distance there and
     * back as the distance price, the driver price as the base price (the invoice's driver
     * allowance or day-rent line), and the hill-station price of a hill-station region.
     */
    static JsonObject outstationBill(State state, JsonObject r) {
        JsonObject agent = BookingRoutes.outstationAgent(state, TripFlow.text(r.getAsJsonObject("agency_details"), "agent_slug"));
        JsonObject p = null;
        for (JsonElement e : agent.getAsJsonArray("prices")) {
            if (e.getAsJsonObject().get("vehicle_slug").getAsString().equals(TripFlow.text(r, "vehicle_type"))) p = e.getAsJsonObject();
        }
        JsonObject region = state.outstation(TripFlow.text(r, "outstation_id"));
        double km = StandInRoutes.km(TripFlow.num(r, "pick_lat"), TripFlow.num(r, "pick_lng"),
                region.get("drop_lat").getAsDouble(), region.get("drop_lng").getAsDouble());
        boolean twoWay = "TWO".equalsIgnoreCase(TripFlow.text(r, "outstation_trip_type"));
        int days = 1;
        if (twoWay) {
            SimpleDateFormat f = new SimpleDateFormat(APP_DATE_FORMAT, Locale.ENGLISH);
            try {
                days = days(f.parse(TripFlow.text(r, "trip_start_time")), f.parse(TripFlow.text(r, "trip_end_time")));
            } catch (ParseException | NullPointerException e) {
                days = 1;
            }
        }
        double rate = outstationRate(p, twoWay);
        double distance = round(km);
        double driverPrice = outstationDriverPrice(p, twoWay, days);
        double hillPrice = hillPrice(p, region);
        JsonObject b = TripFlow.bill(state, null, 0, 0, 0);
        b.addProperty("base_price", driverPrice);
        b.addProperty("hill_station_price", hillPrice);
        b.addProperty("distance_price", round(distance * 2 * rate));
        b.addProperty("price_per_distance", rate);
        b.addProperty("total_distance", round(distance * 2));
        b.addProperty("total_time", 0.0);
        b.addProperty("time_price", 0.0);
        b.addProperty("requested_currency_symbol", state.currencySymbol);
        b.addProperty("total_amount", outstationTotal(distance, rate, driverPrice, hillPrice));
        return b;
    }

    /** Calendar days the trip spans, counting a started day as a whole one; at least 1. */
    static int days(Date from, Date to) {
        long hours = (to.getTime() - from.getTime()) / 3_600_000L;
        return (int) Math.max(1, (hours + 23) / 24);
    }

    /** A date as the app reads it ({@link #APP_DATE_FORMAT}). */
    static String appDate(Date date) {
        return new SimpleDateFormat(APP_DATE_FORMAT, Locale.ENGLISH).format(date);
    }

    static Date date(Req req, String field) {
        String v = req.require(field);
        SimpleDateFormat f = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
        f.setLenient(false);
        try {
            return f.parse(v);
        } catch (ParseException e) {
            throw ApiError.invalid(field, "The " + field.replace('_', ' ') + " must be a date like 2025-01-31 09:30:00.");
        }
    }

    private static double requireNumber(Req req, String field) {
        req.require(field);
        return req.number(field);
    }

    private static boolean contains(JsonArray array, String value) {
        if (array == null) return false;
        for (JsonElement e : array) if (e.getAsString().equalsIgnoreCase(value)) return true;
        return false;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }
}
