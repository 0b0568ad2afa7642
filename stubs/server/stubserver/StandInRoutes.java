package stubserver;

// Part of the replacement server (a stand-in for the app's backend).

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The {@code _stub/} routes that the SDK stand-ins call (no token, plain JSON, not the envelope):
 * <ul>
 *   <li>{@code GET _stub/places?query=&lat=&lng=}: seeded places whose name or address contains
 *       the query (any case), nearest first when lat and lng are given;</li>
 *   <li>{@code GET _stub/places/{place_id}}: one place, or 404;</li>
 *   <li>{@code GET _stub/db?path=a/b}: the JSON value at that path of the tree, or null;</li>
 *   <li>{@code PUT _stub/db?path=a/b} with a JSON body: sets it (null removes it) and
 *       answers the value written.</li>
 * </ul>
 * A place is {place_id, name, address, latitude, longitude}.
 */
final class StandInRoutes {
    private StandInRoutes() {}

    static void register(StubServer server) {
        server.route("GET", "_stub/places", (req, state) -> {
            String q = req.param("query") == null ? "" : req.param("query").trim().toLowerCase();
            Double lat = req.number("lat");
            Double lng = req.number("lng");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : state.places) {
                String name = p.get("name").getAsString().toLowerCase();
                String address = p.get("address").getAsString().toLowerCase();
                if (name.contains(q) || address.contains(q)) found.add(p);
            }
            if (lat != null && lng != null) {
                found.sort(Comparator.comparingDouble(p -> km(lat, lng,
                        p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble())));
            }
            return Reply.raw(found);
        });
        server.route("GET", "_stub/places/{place_id}", (req, state) -> {
            String id = req.param("place_id");
            for (JsonObject p : state.places) {
                if (p.get("place_id").getAsString().equals(id)) return Reply.raw(p);
            }
            throw new ApiError(404, "Place '" + id + "' not found");
        });
        server.route("GET", "_stub/db", (req, state) -> Reply.raw(state.db.get(req.param("path"))));
        server.route("PUT", "_stub/db", (req, state) -> {
            JsonElement value = req.json();
            state.db.put(req.param("path"), value);
            return Reply.raw(value);
        });
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double cos = Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2));
        double a = Math.pow(Math.sin(dLat / 2), 2) + cos * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.asin(Math.sqrt(a));
    }
}
