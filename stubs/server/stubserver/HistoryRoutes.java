/*
 * Registers the rider's ride-history and support routes on the stub server and answers them from
 * the shared State, holding the State lock while it walks or changes the shared lists. History
 * scans the rides from the end of the list backwards, so later-added rides come first, keeps the
 * user's rides of the asked kind (worked out from the ride's flags) and returns one page of ten.
 * Complaints and suggestions share one category list and one entry list, told apart by each row's
 * category field.
 */
package stubserver;

// Part of the replacement server (a stand-in for the app's backend).

import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The rider's ride history ({@code request/user/trip/history}, cancelling a scheduled ride) and
 * support: customer care, complaint and suggestion categories, sending one, their history, FAQ.
 */
final class HistoryRoutes {
    /** Rows per history page. */
    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");

    private HistoryRoutes() {}

    static void register(StubServer server) {
        server.route("POST", "request/user/trip/history", HistoryRoutes::history);
        server.route("GET", "customer-care", (req, state) -> {
            if (state.customerCareNumber == null) throw new ApiError(404, "No customer care number");
            return Reply.ok("Customer care", Map.of("customer_care_number", state.customerCareNumber));
        });
        server.route("GET", "complaints/list", (req, state) ->
                Reply.ok("Complaint list", Map.of("complaint", categories(state, "complaint"))));
        server.route("GET", "suggestions/list", (req, state) ->
                Reply.ok("Suggestion list", Map.of("suggestion", categories(state, "suggestion"))));
        server.route("POST", "complaints/add", HistoryRoutes::add);
        server.route("GET", "complaints/history/complaints", (req, state) ->
                Reply.ok("Complaint history", Map.of("complaints", sent(state, req.user, "complaint"))));
        server.route("GET", "complaints/history/suggestion", (req, state) ->
                Reply.ok("Suggestion history", Map.of("suggestion", sent(state, req.user, "suggestion"))));
        server.route("GET", "faq", (req, state) -> {
            synchronized (state) {
                return Reply.ok("FAQ", new ArrayList<>(state.faq));
            }
        });
    }

    /**
     * One page (query {@code page}, from 1) of the user's rides, newest first, of the kind the form
     * field {@code type} names: completed, cancelled or scheduled (booked for later, not yet begun).
     */
    static Reply history(Req req, State state) {
        String type = req.require("type").toLowerCase();
        if (!List.of("completed", "cancelled", "scheduled").contains(type)) {
            throw ApiError.invalid("type", "The type must be completed, cancelled or scheduled.");
        }
        Double p = req.number("page");
        int page = p == null ? 1 : p.intValue();
        if (page < 1) throw ApiError.invalid("page", "The page must be at least 1.");
        List<JsonObject> mine = new ArrayList<>();
        synchronized (state) {
            for (int i = state.rides.size() - 1; i >= 0; i--) {
                JsonObject r = state.rides.get(i);
                if (req.user.equals(TripFlow.text(r, "user")) && kind(r).equals(type)) mine.add(r);
            }
        }
        int lastPage = Math.max(1, (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            rows.add(Map.of("data", mine.get(i)));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current_page", page);
        data.put("last_page", lastPage);
        data.put("per_page", PAGE_SIZE);
        data.put("total", mine.size());
        data.put("data", rows);
        return Reply.ok("Trip history", data);
    }

    /** completed, cancelled, scheduled, or "" for a ride under way or waiting for a driver. */
    static String kind(JsonObject ride) {
        if (flag(ride, "is_completed")) return "completed";
        if (flag(ride, "is_cancelled")) return "cancelled";
        if (flag(ride, "is_later") && !flag(ride, "is_driver_started")) return "scheduled";
        return "";
    }

    /** Cancels the user's own ride that has not begun; form field {@code request_id}. */
    static Reply cancel(Req req, State state) {
        String id = req.require("request_id");
        synchronized (state) {
            JsonObject r = state.ride(id);
            if (r == null || !req.user.equals(TripFlow.text(r, "user"))) {
                throw ApiError.invalid("request_id", "The selected request id is invalid.");
            }
            if (flag(r, "is_completed") || flag(r, "is_cancelled") || flag(r, "is_driver_started")) {
                throw new ApiError(409, "This ride can no longer be cancelled.");
            }
            r.addProperty("is_cancelled", 1);
            r.addProperty("cancelled_by", "USER");
            r.addProperty("cancel_method", "USER");
            String reason = req.param("reason");
            if (reason != null && !reason.isBlank()) r.addProperty("custom_reason", reason.trim());
            r.addProperty("cancelled_at", LocalDateTime.now().format(DATE));
            return Reply.ok("Ride cancelled", r);
        }
    }

    static List<JsonObject> categories(State state, String category) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (state) {
            for (JsonObject c : state.complaintCategories) {
                if (category.equals(TripFlow.text(c, "category")) && !"0".equals(TripFlow.text(c, "status"))) out.add(c);
            }
        }
        return out;
    }

    /**
     * Stores a complaint or suggestion: {@code complaint_id} (a category's id), {@code answer} (the
     * rider's text, not blank) and, for a complaint about a ride, {@code request_id}.
     */
    static Reply add(Req req, State state) {
        String id = req.require("complaint_id");
        String answer = req.require("answer");
        String requestId = req.param("request_id");
        synchronized (state) {
            JsonObject category = null;
            for (JsonObject c : state.complaintCategories) {
                if (id.equals(TripFlow.text(c, "id")) || id.equals(TripFlow.text(c, "slug"))) category = c;
            }
            if (category == null) throw ApiError.invalid("complaint_id", "The selected complaint id is invalid.");
            if (requestId != null && !requestId.isBlank()) {
                JsonObject ride = state.ride(requestId.trim());
                if (ride == null || !req.user.equals(TripFlow.text(ride, "user"))) {
                    throw ApiError.invalid("request_id", "The selected request id is invalid.");
                }
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("user", req.user);
            entry.addProperty("complaint_id", category.get("id").getAsInt());
            entry.addProperty("title", TripFlow.text(category, "title"));
            entry.addProperty("category", TripFlow.text(category, "category"));
            entry.addProperty("type", category.has("complaint_type") ? category.get("complaint_type").getAsInt() : 1);
            entry.addProperty("answer", answer);
            if (requestId != null && !requestId.isBlank()) entry.addProperty("request_id", requestId.trim());
            entry.addProperty("date", LocalDateTime.now().format(DATE));
            state.complaintEntries.add(entry);
            String what = "suggestion".equals(TripFlow.text(category, "category")) ? "Suggestion" : "Complaint";
            return Reply.ok(what + " added successfully", null);
        }
    }

    /** The user's sent entries of one category, newest first, in the history's shape. */
    static List<Map<String, Object>> sent(State state, String user, String category) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (state) {
            for (int i = state.complaintEntries.size() - 1; i >= 0; i--) {
                JsonObject e = state.complaintEntries.get(i);
                if (!user.equals(TripFlow.text(e, "user")) || !category.equals(TripFlow.text(e, "category"))) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("title", TripFlow.text(e, "title"));
                row.put("answer", TripFlow.text(e, "answer"));
                row.put(category + "_type", e.get("type").getAsInt());
                row.put("request_id", TripFlow.text(e, "request_id"));
                row.put("date", TripFlow.text(e, "date"));
                out.add(row);
            }
        }
        return out;
    }

    private static boolean flag(JsonObject o, String key) {
        String v = TripFlow.text(o, key);
        return "1".equals(v) || "true".equalsIgnoreCase(v);
    }
}
