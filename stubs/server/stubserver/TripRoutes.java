package stubserver;

// Part of the replacement server (a stand-in for the app's backend).

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The routes of a booked ride, from waiting for a driver to its rating (the ride itself moves on
 * in {@link TripFlow}):
 * <ul>
 *   <li>{@code POST request/cancel/user} (request_id, reason?: a reason's id, kept as its text): cancels an open ride; free until
 *       the driver has arrived, then the type's cancellation fee; a started trip can't be
 *       cancelled;</li>
 *   <li>{@code POST cancellation/list} (request_id?): the active rider reasons for the ride's
 *       step (before_arrival or after_arrival), all rider reasons without a ride;</li>
 *   <li>{@code POST request/change-location} (request_id, drop_lat, drop_lng, drop_address): a new
 *       drop for an open ride, with a new estimate;</li>
 *   <li>{@code POST request/image-upload} (multipart: request_id, file images): the rider's trip
 *       photo; {@code POST request/retake-image} (request_id) asks for it again;</li>
 *   <li>{@code GET invoice/question}: the rating questions;</li>
 *   <li>{@code POST request/rating} (request_id, rating 1-5, comment?, answers[id]?): rates a
 *       completed ride once, which closes it;</li>
 *   <li>{@code POST _stub/advance} (request_id, steps?): moves the ride on (no token);</li>
 *   <li>{@code POST _stub/driver-cancel} (request_id): the ride's driver cancels it (no token);</li>
 *   <li>{@code POST _stub/skip-photo} (request_id): the driver goes on without the night photo;
 *       {@code POST _stub/start-km} (request_id, start_km): the driver's start-km reading;
 *       {@code POST _stub/change-package} (request_id, package_item_id): a rental's new package
 *       (no token).</li>
 * </ul>
 * Rides are the rider's own: another user's request id is a 404. Each change is told to the
 * rider's app ({@link SocketEvents}).
 */
final class TripRoutes {
    private TripRoutes() {}

    static void register(StubServer server) {
        server.route("POST", "request/cancel/user", (req, state) -> {
            synchronized (state) {
                // A ride the trip flow does not hold (a past or scheduled one of the history) is
                // cancelled there.
                if (state.requestById(req.param("request_id")) == null) return HistoryRoutes.cancel(req, state);
                JsonObject r = ownRequest(req, state);
                String status = TripFlow.status(r);
                if (status.equals("cancelled")) throw new ApiError(422, "This ride is already cancelled.");
                if (status.equals("started") || status.equals("completed")) {
                    throw new ApiError(422, "A trip that has started can't be cancelled.");
                }
                boolean arrived = status.equals("arrived") || status.equals("photo_requested");
                double fee = arrived ? TripFlow.fare(state, TripFlow.text(r, "vehicle_type"))
                        .get("cancellation_fee").getAsDouble() : 0;
                r.addProperty("cancellation_fee", fee);
                String reason = req.param("reason");
                if (reason == null) reason = req.param("reason_id");
                // The app sends the chosen reason's id; the ride keeps that reason's text (cancellation/list's).
                JsonObject listed = BookingRoutes.find(state.cancellationReasons, "id", reason);
                if (listed != null) reason = listed.get("reason").getAsString();
                r.addProperty("cancel_reason", reason == null ? "" : reason);
                r.addProperty("cancelled_by", "user");
                TripFlow.freeDriver(state, r);
                TripFlow.setStatus(state, r, "cancelled");
                return Reply.ok(fee > 0 ? "Ride cancelled; a cancellation fee applies." : "Ride cancelled.", r);
            }
        });
        server.route("POST", "cancellation/list", (req, state) -> {
            String id = req.param("request_id");
            String step = null;
            if (id != null && !id.isBlank()) {
                JsonObject r = ownRequest(req, state);
                String s = TripFlow.status(r);
                step = s.equals("arrived") || s.equals("photo_requested") ? "after_arrival" : "before_arrival";
            }
            String userType = req.param("user_type") == null ? "user" : req.param("user_type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject reason : state.cancellationReasons) {
                if (reason.get("active").getAsInt() != 1) continue;
                if (!reason.get("user_type").getAsString().equals(userType)) continue;
                if (step != null && !reason.get("trip_status").getAsString().equals(step)) continue;
                out.add(reason);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("reasons", out);
            return Reply.ok("Cancellation reasons", data);
        });
        server.route("POST", "request/change-location", (req, state) -> {
            synchronized (state) {
                JsonObject r = ownRequest(req, state);
                if (!TripFlow.isOpen(r)) throw new ApiError(422, "The drop of a finished ride can't change.");
                double lat = coordinate(req, "drop_lat", 90);
                double lng = coordinate(req, "drop_lng", 180);
                String address = req.require("drop_address");
                r.addProperty("drop_lat", lat);
                r.addProperty("drop_lng", lng);
                r.addProperty("drop_address", address);
                double km = TripFlow.num(r, "trip_distance") + StandInRoutes.km(
                        TripFlow.num(r, "pick_lat"), TripFlow.num(r, "pick_lng"), lat, lng);
                double minutes = Math.ceil(km / TripFlow.KM_PER_MINUTE);
                JsonObject estimate = "LOCAL".equals(TripFlow.text(r, "service_category"))
                        ? BookingRoutes.dailyBill(state, r, km, minutes)
                        : TripFlow.bill(state, TripFlow.text(r, "vehicle_type"), km, minutes, TripFlow.num(r, "promo_discount"));
                r.add("estimate", estimate);
                r.addProperty("location_changed", true);
                TripFlow.setStatus(state, r, TripFlow.status(r));
                SocketEvents.tell(state, "locationchanged_", r);
                return Reply.ok("Drop location changed", r);
            }
        });
        server.route("POST", "request/image-upload", (req, state) -> {
            Map<String, Part> parts = multipart(req);
            Part id = parts.get("request_id");
            Part image = parts.get("images");
            if (id == null || id.text().isBlank()) throw ApiError.invalid("request_id", "The request id field is required.");
            if (image == null || image.data.length == 0) throw ApiError.invalid("images", "The images field is required.");
            synchronized (state) {
                JsonObject r = state.requestById(id.text());
                if (r == null || !req.user.equals(TripFlow.text(r, "user"))) throw new ApiError(404, "Request not found");
                if (!TripFlow.isOpen(r)) throw new ApiError(422, "This ride is finished.");
                JsonArray images = r.has("images") ? r.getAsJsonArray("images") : new JsonArray();
                JsonObject meta = new JsonObject();
                meta.addProperty("name", image.filename == null ? "image" : image.filename);
                meta.addProperty("size", image.data.length);
                images.add(meta);
                r.add("images", images);
                r.addProperty("photo_uploaded", true);
                r.addProperty("photo_requested", false);
                SocketEvents.tell(state, "photo_upload_", r);
                return Reply.ok("Image uploaded", r);
            }
        });
        server.route("POST", "request/retake-image", (req, state) -> {
            synchronized (state) {
                JsonObject r = ownRequest(req, state);
                if (!TripFlow.isOpen(r)) throw new ApiError(422, "This ride is finished.");
                r.remove("images");
                r.addProperty("photo_uploaded", false);
                r.addProperty("photo_requested", true);
                return Reply.ok("Please upload the photo again", r);
            }
        });
        server.route("GET", "invoice/question", (req, state) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("invoice_questions", state.invoiceQuestions);
            return Reply.ok("Invoice questions", data);
        });
        server.route("POST", "request/rating", (req, state) -> {
            synchronized (state) {
                JsonObject r = ownRequest(req, state);
                if (!TripFlow.status(r).equals("completed")) throw new ApiError(422, "Only a completed ride can be rated.");
                if (TripFlow.bool(r, "is_rated")) throw new ApiError(422, "This ride is already rated.");
                Double rating = req.number("rating");
                if (rating == null) throw ApiError.invalid("rating", "The rating field is required.");
                if (rating < 1 || rating > 5) throw ApiError.invalid("rating", "The rating must be between 1 and 5.");
                JsonObject answers = new JsonObject();
                for (JsonObject q : state.invoiceQuestions) {
                    String a = req.param("answers[" + q.get("id").getAsString() + "]");
                    if (a != null) answers.addProperty(q.get("id").getAsString(), a.equals("1") || a.equalsIgnoreCase("yes"));
                }
                r.addProperty("user_rating", rating);
                r.addProperty("user_comment", req.param("comment") == null ? "" : req.param("comment"));
                r.add("answers", answers);
                r.addProperty("is_rated", 1);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("request_id", TripFlow.text(r, "id"));
                data.put("rating", rating);
                return Reply.ok("Thanks for rating your ride", data);
            }
        });
        server.route("POST", "_stub/advance", (req, state) -> {
            JsonObject r = state.requestById(req.require("request_id"));
            if (r == null) throw new ApiError(404, "Request not found");
            Double n = req.number("steps");
            int steps = n == null ? 1 : Math.max(1, n.intValue());
            String status = TripFlow.status(r);
            for (int i = 0; i < steps && TripFlow.isOpen(r); i++) status = TripFlow.step(state, r);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("trip_status", status);
            out.put("request", r);
            return Reply.raw(out);
        });
        server.route("POST", "_stub/driver-cancel", (req, state) -> {
            synchronized (state) {
                JsonObject r = state.requestById(req.require("request_id"));
                if (r == null || !r.has("driver_id")) throw new ApiError(404, "No driver has this ride.");
                if (!TripFlow.isOpen(r)) throw new ApiError(422, "This ride is over.");
                r.addProperty("cancelled_by", "driver");
                TripFlow.freeDriver(state, r);
                TripFlow.setStatus(state, r, "cancelled");
                return Reply.raw(r);
            }
        });
        server.route("POST", "_stub/skip-photo", (req, state) -> {
            synchronized (state) {
                JsonObject r = openRide(req, state);
                r.addProperty("photo_skipped", true);
                r.addProperty("photo_requested", false);
                SocketEvents.tell(state, "skip_photo_upload_", r);
                return Reply.raw(r);
            }
        });
        server.route("POST", "_stub/start-km", (req, state) -> {
            synchronized (state) {
                JsonObject r = openRide(req, state);
                if (req.number("start_km") == null) throw ApiError.invalid("start_km", "The start km field is required.");
                r.addProperty("start_km", req.param("start_km"));
                SocketEvents.tell(state, "kilometer_upload_", r);
                return Reply.raw(r);
            }
        });
        server.route("POST", "_stub/change-package", (req, state) -> {
            synchronized (state) {
                JsonObject r = openRide(req, state);
                JsonObject pkg = state.rentalPackage(req.require("package_item_id"));
                if (pkg == null || !"RENTAL".equals(TripFlow.text(r, "service_category"))) {
                    throw ApiError.invalid("package_item_id", "The selected package is invalid.");
                }
                r.addProperty("package_item_id", pkg.get("id").getAsString());
                TripPlanRoutes.writePackage(r, pkg);
                SocketEvents.tell(state, "package_changed_", r);
                return Reply.raw(r);
            }
        });
        TripFlow.startTicker(server.state());
    }

    /** The open ride named by request_id, whoever's it is (the driver's side). */
    private static JsonObject openRide(Req req, State state) {
        JsonObject r = state.requestById(req.require("request_id"));
        if (r == null) throw new ApiError(404, "Request not found");
        if (!TripFlow.isOpen(r)) throw new ApiError(422, "This ride is over.");
        return r;
    }

    /** The request named by request_id, which must be the caller's. */
    private static JsonObject ownRequest(Req req, State state) {
        JsonObject r = state.requestById(req.require("request_id"));
        if (r == null || req.user == null || !req.user.equals(TripFlow.text(r, "user"))) {
            throw new ApiError(404, "Request not found");
        }
        return r;
    }

    private static double coordinate(Req req, String name, double limit) {
        req.require(name);
        double v = req.number(name);
        if (Math.abs(v) > limit) throw ApiError.invalid(name, "The " + name.replace('_', ' ') + " is out of range.");
        return v;
    }

    /** One part of a multipart/form-data body. */
    record Part(String filename, byte[] data) {
        String text() {
            return new String(data, StandardCharsets.UTF_8).trim();
        }
    }

    /** The parts of a multipart/form-data body by name; a body of another type is a 400. */
    static Map<String, Part> multipart(Req req) {
        String type = req.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) throw new ApiError(400, "A multipart/form-data body is expected.");
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String raw = new String(req.bodyBytes(), StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new LinkedHashMap<>();
        for (String chunk : raw.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = chunk.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = chunk.substring(0, headEnd);
            String content = chunk.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = headerValue(head, "name");
            if (name == null) continue;
            parts.put(name, new Part(headerValue(head, "filename"), content.getBytes(StandardCharsets.ISO_8859_1)));
        }
        return parts;
    }

    private static String headerValue(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
