package stubserver;

// Part of the replacement server (a stand-in for the app's backend).

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** An HTTP status and a JSON body. */
public final class Reply {
    /** Writes nulls, so {@code "data":null} stays in the envelope. */
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final int status;
    public final JsonElement body;

    private Reply(int status, JsonElement body) {
        this.status = status;
        this.body = body;
    }

    /** HTTP 200 with {"success":true,"message":…,"data":…}. */
    public static Reply ok(String message, Object data) {
        return envelope(200, true, message, data);
    }

    static Reply envelope(int status, boolean success, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        o.add("data", GSON.toJsonTree(data));
        return new Reply(status, o);
    }

    /** A body that is not an envelope (the {@code _stub/} routes answer plain JSON). */
    public static Reply raw(Object body) {
        return new Reply(200, GSON.toJsonTree(body));
    }

    /** Adds a top-level key next to success, message and data (an envelope only). */
    public Reply with(String key, Object value) {
        body.getAsJsonObject().add(key, GSON.toJsonTree(value));
        return this;
    }
}
