package stubserver;

// Part of the replacement server (a stand-in for the app's backend).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The in-memory JSON tree behind the Firebase Realtime Database stand-in, addressed by slash
 * paths ({@code drivers/d101/l}). A node {@code drivers/<id>} without {@code g} or {@code updated_at}
 * is served with {@code g} = the geohash of {@code l} and {@code updated_at} = now in ms, so seeded
 * drivers always look live; values written with those keys are served as written.
 */
public final class JsonTree {
    private JsonElement root;

    JsonTree(JsonElement seed) {
        root = seed == null || seed.isJsonNull() ? new JsonObject() : seed.deepCopy();
    }

    static List<String> segments(String path) {
        List<String> out = new ArrayList<>();
        if (path == null) return out;
        for (String s : path.split("/")) if (!s.isBlank()) out.add(s.trim());
        return out;
    }

    /** A copy of the value at path, as served; JsonNull when absent. */
    public synchronized JsonElement get(String path) {
        List<String> segs = segments(path);
        JsonElement node = root;
        for (String s : segs) {
            if (node == null || !node.isJsonObject()) return JsonNull.INSTANCE;
            node = node.getAsJsonObject().get(s);
        }
        if (node == null) return JsonNull.INSTANCE;
        JsonElement copy = node.deepCopy();
        stamp(segs, copy, System.currentTimeMillis());
        return copy;
    }

    /** Sets the value at path, making the objects on the way; null (or JsonNull) removes it. */
    public synchronized void put(String path, JsonElement value) {
        List<String> segs = segments(path);
        boolean remove = value == null || value.isJsonNull();
        if (segs.isEmpty()) {
            root = remove ? new JsonObject() : value.deepCopy();
            return;
        }
        if (!root.isJsonObject()) root = new JsonObject();
        JsonObject parent = root.getAsJsonObject();
        for (String s : segs.subList(0, segs.size() - 1)) {
            JsonElement next = parent.get(s);
            if (next == null || !next.isJsonObject()) {
                if (remove) return;
                next = new JsonObject();
                parent.add(s, next);
            }
            parent = next.getAsJsonObject();
        }
        String last = segs.get(segs.size() - 1);
        if (remove) parent.remove(last);
        else parent.add(last, value.deepCopy());
    }

    /** Fills g and updated_at on driver nodes inside a served value (see the class comment). */
    private static void stamp(List<String> segs, JsonElement node, long now) {
        if (!node.isJsonObject()) return;
        JsonObject o = node.getAsJsonObject();
        if (segs.size() == 2 && segs.get(0).equals("drivers")) {
            if (!o.has("updated_at")) o.addProperty("updated_at", now);
            JsonElement l = o.get("l");
            if (!o.has("g") && l != null && l.isJsonArray() && l.getAsJsonArray().size() == 2) {
                JsonArray a = l.getAsJsonArray();
                o.addProperty("g", geohash(a.get(0).getAsDouble(), a.get(1).getAsDouble(), 10));
            }
            return;
        }
        if (segs.size() >= 2) return;
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            List<String> child = new ArrayList<>(segs);
            child.add(e.getKey());
            stamp(child, e.getValue(), now);
        }
    }

    /** The standard base-32 geohash, as GeoFire stores it under g. */
    static String geohash(double lat, double lng, int precision) {
        String base32 = "0123456789bcdefghjkmnpqrstuvwxyz";
        double[] latR = {-90, 90};
        double[] lngR = {-180, 180};
        StringBuilder out = new StringBuilder();
        boolean even = true;
        int bit = 0;
        int ch = 0;
        while (out.length() < precision) {
            double[] r = even ? lngR : latR;
            double v = even ? lng : lat;
            double mid = (r[0] + r[1]) / 2;
            ch <<= 1;
            if (v >= mid) {
                ch |= 1;
                r[0] = mid;
            } else {
                r[1] = mid;
            }
            even = !even;
            if (++bit == 5) {
                out.append(base32.charAt(ch));
                bit = 0;
                ch = 0;
            }
        }
        return out.toString();
    }
}
