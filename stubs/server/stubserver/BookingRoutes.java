package stubserver;

// Part of the replacement server (a stand-in for the app's backend).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Daily-ride booking: the ride in progress, places (reverse geocoding, favourites), the served zone,
 * vehicle types, the route, fares per agency, booking and promo codes. Distances are great-circle
 * kilometres times {@link #ROAD_FACTOR}; times assume {@link #SPEED_KMH}.
 */
final class BookingRoutes {
    /** Roads are longer than the straight line between two points. */
    static final double ROAD_FACTOR = 1.3;
    static final double SPEED_KMH = 30.0;
    /** A seeded place or favourite within this many km gives its address to reverse-geocode. */
    static final double NEAR_KM = 0.3;
    /** promo_type of a percentage discount; any other type takes a flat amount off. */
    static final int PERCENTAGE = 2;

    private BookingRoutes() {}

    static void register(StubServer server) {
        server.route("GET", "user/request_in_progress", (req, state) -> {
            JsonObject user = state.users.get(req.user);
            if (user == null) throw new ApiError(404, "User not found");
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("slug", req.user);
            u.put("firstname", TripFlow.text(user, "firstname"));
            u.put("lastname", TripFlow.text(user, "lastname"));
            u.put("phone_number", TripFlow.text(user, "phone_number"));
            u.put("profile_pic", user.has("profile_pic") ? TripFlow.text(user, "profile_pic") : null);
            u.put("search_radius", user.has("search_radius") ? TripFlow.text(user, "search_radius") : "3");
            JsonObject current = state.currentRequest(req.user);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user", u);
            data.put("trips", current == null ? null : Map.of("data", current));
            data.put("advertisement_image", state.advertisementImage);
            data.put("ad_close_button", true);
            data.put("open_street_map", false);
            return Reply.ok("Ride status", data);
        });

        server.route("POST", "reverse-geocode", (req, state) -> {
            double lat = coordinate(req, "latitude", "lat");
            double lng = coordinate(req, "longitude", "lng");
            return Reply.ok("Address", addressAt(state, req.user, lat, lng));
        });

        server.route("GET", "favourite", (req, state) -> {
            synchronized (state) {
                return Reply.ok("Favourites", new ArrayList<>(state.favouritesOf(req.user)));
            }
        });
        server.route("POST", "favourite", (req, state) -> {
            String title = req.require("title");
            String address = req.require("address");
            double lat = coordinate(req, "latitude", "lat");
            double lng = coordinate(req, "longitude", "lng");
            JsonObject fav = new JsonObject();
            synchronized (state) {
                List<JsonObject> list = state.favouritesOf(req.user);
                for (JsonObject f : list) {
                    if (f.get("title").getAsString().equalsIgnoreCase(title)) {
                        throw ApiError.invalid("title", "A place named " + title + " is already saved.");
                    }
                }
                fav.addProperty("slug", "fav-" + state.nextId());
                fav.addProperty("title", title);
                fav.addProperty("address", address);
                fav.addProperty("latitude", String.valueOf(lat));
                fav.addProperty("longitude", String.valueOf(lng));
                fav.addProperty("user", req.user);
                state.favourites.add(fav);
            }
            return Reply.ok("Favourite added successfully", fav);
        });
        server.route("POST", "favourite/get-location", (req, state) -> {
            String address = req.require("address").toLowerCase(Locale.ROOT);
            synchronized (state) {
                for (JsonObject f : state.favouritesOf(req.user)) {
                    if (f.get("address").getAsString().toLowerCase(Locale.ROOT).equals(address)) {
                        return Reply.ok("Location", latLng(f.get("latitude").getAsDouble(), f.get("longitude").getAsDouble()));
                    }
                }
            }
            for (JsonObject p : state.places) {
                if (p.get("address").getAsString().toLowerCase(Locale.ROOT).contains(address)
                        || p.get("name").getAsString().toLowerCase(Locale.ROOT).contains(address)) {
                    return Reply.ok("Location", latLng(p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble()));
                }
            }
            throw new ApiError(404, "No location found for this address");
        });

        server.route("POST", "checkzone", (req, state) -> {
            double lat = coordinate(req, "pickup_lat", "latitude");
            double lng = coordinate(req, "pickup_long", "longitude");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("zone", inZone(state, lat, lng));
            data.put("zone_slug", TripFlow.text(state.zone, "slug"));
            data.put("zone_name", TripFlow.text(state.zone, "name"));
            return Reply.ok("Zone checked", data);
        });
        server.route("POST", "check/outstation", (req, state) -> {
            double lat = coordinate(req, "pickup_lat", "latitude");
            double lng = coordinate(req, "pickup_long", "longitude");
            Double dropLat = req.number("drop_lat");
            Double dropLng = req.number("drop_long") != null ? req.number("drop_long") : req.number("drop_lng");
            // Out of range when the ride leaves the served zone: the drop when given, else the pickup.
            boolean outside = dropLat != null && dropLng != null
                    ? !inZone(state, dropLat, dropLng) : !inZone(state, lat, lng);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("outstation", outside);
            return Reply.ok(outside ? "This place is outside the city limits" : "Within the city limits", data);
        });

        server.route("GET", "vehicle/types", (req, state) -> Reply.ok("Vehicle types", state.vehicleTypes));

        server.route("POST", "directional", (req, state) -> {
            List<double[]> points = new ArrayList<>();
            points.add(new double[] {coordinate(req, "origin_lat", "pickup_lat"), coordinate(req, "origin_lng", "pickup_long")});
            Double wayLat = req.number("way_lat");
            Double wayLng = req.number("way_lng");
            if (wayLat != null && wayLng != null) points.add(new double[] {wayLat, wayLng});
            points.add(new double[] {coordinate(req, "drop_lat", "destination_lat"), coordinate(req, "drop_lng", "drop_long")});
            double km = roadKm(points);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("route", encodePolyline(points));
            data.put("latitude", points.get(points.size() - 1)[0]);
            data.put("longitude", points.get(points.size() - 1)[1]);
            data.put("distance", round(km));
            data.put("duration", Math.round(minutes(km)));
            return Reply.ok("Route", data);
        });

        server.route("POST", "get/types", (req, state) -> {
            List<double[]> points = route(req);
            String vehicle = req.require("vehicle_slug");
            JsonObject type = find(state.vehicleTypes, "slug", vehicle);
            if (type == null) throw ApiError.invalid("vehicle_slug", "The selected vehicle type is invalid.");
            double km = roadKm(points);
            // ride_type here is RIDE_NOW or RIDE_LATER; these are the fares of daily (LOCAL) rides.
            JsonObject promo = promo(state, req.param("promo_code"), "LOCAL");
            List<Map<String, Object>> prices = new ArrayList<>();
            for (JsonObject agency : state.agencies) {
                JsonObject fares = agency.getAsJsonObject("prices");
                if (fares == null || !fares.has(vehicle)) continue;
                Fare fare = Fare.of(fares.getAsJsonObject(vehicle), km, minutes(km), promo);
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("id", agency.get("id").getAsInt());
                p.put("slug", TripFlow.text(agency, "slug"));
                p.put("agent_name", TripFlow.text(agency, "agency_name"));
                p.put("phone_number", TripFlow.text(agency, "phone_number"));
                p.put("email", TripFlow.text(agency, "email"));
                p.put("base_price", fare.base);
                p.put("base_distance", fare.baseKm);
                p.put("price_per_distance", fare.perKm);
                p.put("price_per_time", fare.perMin);
                p.put("booking_fees", fare.bookingFees);
                p.put("waiting_charge", fare.waiting);
                p.put("free_waiting_time", fare.freeWaiting);
                p.put("computed_distance", round(km));
                p.put("distance", round(km));
                p.put("computed_price", round(fare.beforePromo));
                p.put("promo_discount", round(fare.discount));
                p.put("total_amount", round(fare.total));
                prices.add(p);
            }
            Map<String, Object> vehicleDetail = new LinkedHashMap<>();
            vehicleDetail.put("type_slug", TripFlow.text(type, "slug"));
            vehicleDetail.put("type_name", TripFlow.text(type, "name"));
            vehicleDetail.put("type_image", TripFlow.text(type, "image"));
            vehicleDetail.put("type_image_select", TripFlow.text(type, "highlight_image"));
            vehicleDetail.put("capacity", type.get("capacity").getAsInt());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("agent_price_details", prices);
            data.put("vehicle_detail", vehicleDetail);
            data.put("currency_symble", TripFlow.text(state.zone, "currency_symbol"));
            data.put("unit", TripFlow.text(state.zone, "unit"));
            data.put("payment_types", List.of("CASH"));
            data.put("wallet_balance_amount", 0);
            data.put("zone_slug", TripFlow.text(state.zone, "slug"));
            data.put("zone_name", TripFlow.text(state.zone, "name"));
            return Reply.ok(prices.isEmpty() ? "No Company Available" : "Fares", data);
        });

        server.route("GET", "agency/list", (req, state) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject a : state.agencies) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("agency_name", TripFlow.text(a, "agency_name"));
                item.put("status", a.get("status").getAsInt());
                item.put("slug", TripFlow.text(a, "slug"));
                list.add(item);
            }
            return Reply.ok("Agencies", Map.of("AgencyList", list));
        });

        server.route("POST", "request/create", (req, state) -> {
            String rideType = req.param("ride_type") == null ? "LOCAL" : req.param("ride_type").trim().toUpperCase(Locale.ROOT);
            double pickLat = coordinate(req, "pick_lat", "pickup_lat");
            double pickLng = coordinate(req, "pick_lng", "pickup_long");
            String pickAddress = req.require("pick_address");
            String agencySlug = req.require("agency_id");
            // A daily ride books a taxi agency; an outstation trip one of the outstation agents, a rental a rental agency.
            JsonObject agency = rideType.equals("OUTSTATION") ? outstationAgent(state, agencySlug)
                    : find(rideType.equals("RENTAL") ? state.rentalAgencies : state.agencies, "slug", agencySlug);
            if (agency == null) throw ApiError.invalid("agency_id", "The selected agency is invalid.");
            boolean later = "1".equals(req.param("is_later"));
            // Times are sent as yyyy-MM-dd HH:mm:ss and kept (and answered) as the app reads them.
            String start = TripPlanRoutes.appDate(later ? TripPlanRoutes.date(req, "trip_start_time") : new Date());
            String end = req.param("trip_end_time") == null ? null : TripPlanRoutes.appDate(TripPlanRoutes.date(req, "trip_end_time"));
            JsonObject r = new JsonObject();
            JsonObject bill = null;
            if (!rideType.equals("RENTAL")) {
                double dropLat = coordinate(req, "drop_lat", "drop_latitude");
                double dropLng = coordinate(req, "drop_lng", "drop_long");
                String vehicle = req.require("vehicle_type");
                JsonObject fares = rideType.equals("OUTSTATION") ? outstationFares(agency, req) : agency.getAsJsonObject("prices");
                if (fares == null || !fares.has(vehicle)) {
                    throw ApiError.invalid("vehicle_type", "This agency has no " + vehicle + " vehicles.");
                }
                List<double[]> points = List.of(new double[] {pickLat, pickLng}, new double[] {dropLat, dropLng});
                double km = roadKm(points);
                Fare fare = Fare.of(fares.getAsJsonObject(vehicle), km, minutes(km), promo(state, req.param("promo_code"), rideType));
                r.addProperty("drop_lat", String.valueOf(dropLat));
                r.addProperty("drop_lng", String.valueOf(dropLng));
                r.addProperty("drop_address", req.param("drop_address"));
                r.addProperty("vehical_type", vehicle);
                r.addProperty("vehicle_slug", vehicle);
                r.addProperty("vehicle_type", vehicle);
                r.addProperty("total_distance", String.valueOf(round(km)));
                bill = new JsonObject();
                fare.writeTo(bill, state);
            } else {
                // The package item that rental/eta quoted names the vehicle type: the ride is served and billed in it.
                String item = req.require("package_item_id");
                JsonObject pkg = state.rentalPackage(item);
                String vehicle = TripPlanRoutes.packageItemType(pkg, item);
                if (vehicle == null) throw ApiError.invalid("package_item_id", "The selected package is invalid.");
                TripPlanRoutes.writePackage(r, pkg);
                r.addProperty("vehical_type", vehicle);
                r.addProperty("vehicle_slug", vehicle);
                r.addProperty("vehicle_type", vehicle);
            }
            synchronized (state) {
                JsonObject open = state.currentRequest(req.user);
                if (open != null && open.get("is_later").getAsInt() == 0 && open.get("is_completed").getAsInt() == 0) {
                    throw new ApiError(409, "You already have a ride in progress.");
                }
                int id = state.nextId();
                r.addProperty("id", String.valueOf(id));
                r.addProperty("request_number", String.format(Locale.ROOT, "REQ_%06d", id));
                r.addProperty("user_slug", req.user);
                r.addProperty("user", req.user);
                r.addProperty("service_category", rideType);
                r.addProperty("is_later", later ? 1 : 0);
                r.addProperty("is_completed", 0);
                r.addProperty("is_cancelled", 0);
                r.addProperty("is_driver_started", 0);
                r.addProperty("is_driver_arrived", 0);
                r.addProperty("is_trip_start", 0);
                r.addProperty("trip_start_time", start);
                r.addProperty("pick_lat", String.valueOf(pickLat));
                r.addProperty("pick_lng", String.valueOf(pickLng));
                r.addProperty("pick_address", pickAddress);
                r.addProperty("payment_opt", req.param("payment_opt") == null ? "CASH" : req.param("payment_opt"));
                r.addProperty("booking_for", req.param("booking_for") == null ? "MYSELF" : req.param("booking_for"));
                r.addProperty("unit", TripFlow.text(state.zone, "unit"));
                JsonObject agencyDetails = new JsonObject();
                // An outstation agent holds its own details under "agent"; a rental agency is named by "name".
                JsonObject who = rideType.equals("OUTSTATION") ? agency.getAsJsonObject("agent") : agency;
                String name = who.has("agency_name") ? TripFlow.text(who, "agency_name") : who.has("name") ? TripFlow.text(who, "name")
                        : (TripFlow.text(who, "firstname") + " " + TripFlow.text(who, "lastname")).trim();
                agencyDetails.addProperty("agent_id", who.get("id").getAsInt());
                agencyDetails.addProperty("agent_slug", TripFlow.text(who, "slug"));
                agencyDetails.addProperty("agent_name", name);
                agencyDetails.addProperty("agent_phone_number", TripFlow.text(who, "phone_number"));
                agencyDetails.addProperty("agent_email", TripFlow.text(who, "email"));
                r.add("agency_details", agencyDetails);
                for (String key : new String[] {"package_item_id", "outstation_id", "promo_code", "poly_string"}) {
                    if (req.param(key) != null) r.addProperty(key, req.param(key));
                }
                // The way under the name the app reads.
                if (req.param("trip_way_type") != null) r.addProperty("outstation_trip_type", req.param("trip_way_type"));
                if (end != null) r.addProperty("trip_end_time", end);
                // An outstation trip's estimate is not the fare above but the agent's price as outstation/eta quoted it.
                if (rideType.equals("OUTSTATION")) bill = TripPlanRoutes.outstationBill(state, r);
                if (bill != null) {
                    JsonObject requestBill = new JsonObject();
                    requestBill.add("data", bill);
                    r.add("request_bill", requestBill);
                }
                state.requests.put(r.get("id").getAsString(), r);
                state.rides.add(r);
            }
            return Reply.ok(later ? "Ride scheduled successfully" : "Ride requested successfully", Map.of("data", r));
        });

        server.route("GET", "user/promocode", (req, state) -> {
            String type = req.param("type");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : state.promoCodes) {
                if (type == null || type.isBlank() || appliesTo(p, type)) list.add(publicPromo(state, p));
            }
            return Reply.ok("Promo codes", Map.of("promocode", list));
        });
        server.route("POST", "user/promoapply", (req, state) -> {
            String code = req.require("promo_code");
            String type = req.param("trip_type");
            JsonObject p = find(state.promoCodes, "promo_code", code.trim().toUpperCase(Locale.ROOT));
            if (p == null) throw ApiError.invalid("promo_code", "The promo code is invalid.");
            if (type != null && !type.isBlank() && !appliesTo(p, type)) {
                throw ApiError.invalid("promo_code", "This promo code is not valid for this ride.");
            }
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("promo_code", TripFlow.text(p, "promo_code"));
            user.put("amount", p.get("amount").getAsDouble());
            user.put("promo_type", p.get("promo_type").getAsInt());
            user.put("percentage", p.get("percentage").getAsDouble());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user", user);
            data.put("promocode", List.of(publicPromo(state, p)));
            return Reply.ok("Promo code applied", data);
        });
    }

    /** Fare of one agency for one vehicle type over a distance and time, with the promo applied. */
    static final class Fare {
        double base, baseKm, perKm, perMin, bookingFees, waiting, freeWaiting;
        double distancePrice, timePrice, beforePromo, discount, total;

        static Fare of(JsonObject price, double km, double minutes, JsonObject promo) {
            Fare f = new Fare();
            f.base = price.get("base_price").getAsDouble();
            f.baseKm = price.get("base_distance").getAsDouble();
            f.perKm = price.get("price_per_distance").getAsDouble();
            f.perMin = price.get("price_per_time").getAsDouble();
            f.bookingFees = price.get("booking_fees").getAsDouble();
            f.waiting = price.get("waiting_charge").getAsDouble();
            f.freeWaiting = price.get("free_waiting_time").getAsDouble();
            f.distancePrice = f.perKm * Math.max(0, km - f.baseKm);
            f.timePrice = f.perMin * minutes;
            f.beforePromo = f.base + f.distancePrice + f.timePrice + f.bookingFees;
            if (promo != null) {
                double cut = promo.get("promo_type").getAsInt() == PERCENTAGE
                        ? f.beforePromo * promo.get("percentage").getAsDouble() / 100.0
                        : promo.get("amount").getAsDouble();
                f.discount = Math.min(cut, f.beforePromo);
            }
            f.total = f.beforePromo - f.discount;
            return f;
        }

        /** Writes the fare's lines as a ride's bill holds them. */
        void writeTo(JsonObject bill, State state) {
            bill.addProperty("requested_currency_symbol", TripFlow.text(state.zone, "currency_symbol"));
            bill.addProperty("base_price", base);
            bill.addProperty("distance_price", round(distancePrice));
            bill.addProperty("time_price", round(timePrice));
            bill.addProperty("booking_fees", bookingFees);
            bill.addProperty("promo_discount", round(discount));
            bill.addProperty("total_amount", round(total));
        }
    }

    /**
     * The bill of a daily ride over km and minutes, by the rules of its quote: the booked agency's prices for the
     * ride's vehicle type, less the promo it was booked with.
     */
    static JsonObject dailyBill(State state, JsonObject r, double km, double minutes) {
        JsonObject agency = find(state.agencies, "slug", TripFlow.text(r.getAsJsonObject("agency_details"), "agent_slug"));
        Fare fare = Fare.of(agency.getAsJsonObject("prices").getAsJsonObject(TripFlow.text(r, "vehicle_type")), km, minutes,
                promo(state, TripFlow.text(r, "promo_code"), "LOCAL"));
        JsonObject b = TripFlow.bill(state, null, km, minutes, 0);
        fare.writeTo(b, state);
        return b;
    }

    /** Pickup, stops (a JSON list of {latitude, longitude}) and drop of a fare request. */
    private static List<double[]> route(Req req) {
        List<double[]> points = new ArrayList<>();
        points.add(new double[] {coordinate(req, "pickup_lat", "pick_lat"), coordinate(req, "pickup_long", "pick_lng")});
        String stops = req.param("stops");
        if (stops != null && !stops.isBlank()) {
            JsonElement parsed;
            try {
                parsed = com.google.gson.JsonParser.parseString(stops);
            } catch (RuntimeException e) {
                throw ApiError.invalid("stops", "The stops must be a JSON list.");
            }
            if (parsed.isJsonArray()) {
                for (JsonElement s : parsed.getAsJsonArray()) {
                    JsonObject o = s.getAsJsonObject();
                    points.add(new double[] {o.get("latitude").getAsDouble(), o.get("longitude").getAsDouble()});
                }
            }
        }
        points.add(new double[] {coordinate(req, "drop_lat", "drop_latitude"), coordinate(req, "drop_long", "drop_lng")});
        return points;
    }

    /**
     * The points in the encoded polyline format of map routes: each coordinate times 1e5, as the
     * difference from the previous point, zig-zag signed, in 5-bit groups offset by 63.
     */
    static String encodePolyline(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    static double roadKm(List<double[]> points) {
        double km = 0;
        for (int i = 1; i < points.size(); i++) {
            double[] a = points.get(i - 1);
            double[] b = points.get(i);
            km += StandInRoutes.km(a[0], a[1], b[0], b[1]);
        }
        return km * ROAD_FACTOR;
    }

    static double minutes(double km) {
        return km / SPEED_KMH * 60.0;
    }

    private static boolean inZone(State state, double lat, double lng) {
        return StandInRoutes.km(state.zone.get("latitude").getAsDouble(), state.zone.get("longitude").getAsDouble(), lat, lng)
                <= state.zone.get("radius_km").getAsDouble();
    }

    /** The address of the nearest saved place or seeded place within NEAR_KM, else "lat, lng". */
    private static String addressAt(State state, String user, double lat, double lng) {
        String best = null;
        double bestKm = NEAR_KM;
        List<JsonObject> candidates = new ArrayList<>(state.places);
        synchronized (state) {
            candidates.addAll(state.favouritesOf(user));
        }
        for (JsonObject p : candidates) {
            double km = StandInRoutes.km(lat, lng, p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble());
            if (km <= bestKm) {
                bestKm = km;
                best = p.has("name") ? TripFlow.text(p, "name") + ", " + TripFlow.text(p, "address") : TripFlow.text(p, "address");
            }
        }
        return best != null ? best : String.format(Locale.ROOT, "%.6f, %.6f", lat, lng);
    }

    private static JsonObject promo(State state, String code, String rideType) {
        if (code == null || code.isBlank()) return null;
        JsonObject p = find(state.promoCodes, "promo_code", code.trim().toUpperCase(Locale.ROOT));
        if (p == null) throw ApiError.invalid("promo_code", "The promo code is invalid.");
        if (rideType != null && !rideType.isBlank() && !appliesTo(p, rideType)) {
            throw ApiError.invalid("promo_code", "This promo code is not valid for this ride.");
        }
        return p;
    }

    private static boolean appliesTo(JsonObject promo, String tripType) {
        JsonArray types = promo.getAsJsonArray("trip_types");
        for (JsonElement t : types) {
            if (t.getAsString().equalsIgnoreCase(tripType.trim())) return true;
        }
        return false;
    }

    private static JsonObject publicPromo(State state, JsonObject p) {
        JsonObject o = p.deepCopy();
        o.remove("trip_types");
        o.addProperty("country_symbol", TripFlow.text(state.zone, "currency_symbol"));
        return o;
    }

    static JsonObject find(List<JsonObject> rows, String key, String value) {
        for (JsonObject o : rows) {
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** A required coordinate under its name or another name the app uses for it. */
    private static double coordinate(Req req, String name, String other) {
        Double v = req.number(name);
        if (v == null) v = req.number(other);
        if (v == null) throw ApiError.invalid(name, "The " + name.replace('_', ' ') + " field is required.");
        return v;
    }

    private static Map<String, Object> latLng(double lat, double lng) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("latitude", lat);
        m.put("longitude", lng);
        return m;
    }

    private static double round(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    /** The outstation agent whose slug is given, or null. */
    static JsonObject outstationAgent(State state, String slug) {
        for (JsonObject a : state.outstationAgents) {
            if (slug.equals(TripFlow.text(a.getAsJsonObject("agent"), "slug"))) return a;
        }
        return null;
    }

    /**
     * An outstation agent's prices as the fare of a ride reads them: its base fare as the base, its rate per km
     * (doubled for a round trip, trip_way_type TWO) beyond nothing free; no time price or booking fee.
     */
    private static JsonObject outstationFares(JsonObject agent, Req req) {
        boolean twoWay = "TWO".equalsIgnoreCase(req.param("trip_way_type"));
        JsonObject fares = new JsonObject();
        for (com.google.gson.JsonElement e : agent.getAsJsonArray("prices")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject f = new JsonObject();
            f.addProperty("base_price", p.get("base_fare").getAsDouble());
            f.addProperty("base_distance", 0);
            f.addProperty("price_per_distance", p.get("distance_price").getAsDouble() * (twoWay ? 2 : 1));
            f.addProperty("price_per_time", 0);
            f.addProperty("booking_fees", 0);
            f.addProperty("waiting_charge", p.get("waiting_charge").getAsDouble());
            f.addProperty("free_waiting_time", 0);
            fares.add(p.get("vehicle_slug").getAsString(), f);
        }
        return fares;
    }
}
