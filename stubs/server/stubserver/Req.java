package stubserver;

// Part of the replacement server (a stand-in for the app's backend).

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request: method, path below the API prefix, query and form-urlencoded fields, path
 * variables of the matched route and, once the token is checked, the user it was issued for.
 */
public final class Req {
    public final String method;
    public final String path;
    public final Map<String, String> query;
    public final Map<String, String> form;
    public final String body;
    /** The body as it came (multipart uploads carry binary parts). */
    public final byte[] bytes;
    final HttpExchange exchange;
    Map<String, String> pathVars = new HashMap<>();
    /** Slug of the user whose token came with the request; null on open routes without one. */
    public String user;

    Req(HttpExchange exchange, String path) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        this.path = path;
        this.query = parseForm(exchange.getRequestURI().getRawQuery());
        try (InputStream in = exchange.getRequestBody()) {
            this.bytes = in.readAllBytes();
        }
        this.body = new String(bytes, StandardCharsets.UTF_8);
        String type = header("Content-Type");
        boolean isForm = type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded");
        this.form = isForm ? parseForm(body) : Map.of();
    }

    /** Splits {@code a=1&b=x+y} into decoded pairs; the last of repeated keys wins. */
    static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(decode(k), decode(v));
        }
        return out;
    }

    /** URL-decodes; a malformed escape is kept as it came. */
    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** The body as it came (a multipart upload is not text). */
    public byte[] bodyBytes() {
        return bytes;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** A path variable, form field or query parameter, in that order; null when absent. */
    public String param(String name) {
        if (pathVars.containsKey(name)) return pathVars.get(name);
        if (form.containsKey(name)) return form.get(name);
        return query.get(name);
    }

    /** Like {@link #param}, but a missing or blank value is a 422 naming the field. */
    public String require(String name) {
        String v = param(name);
        if (v == null || v.isBlank()) {
            throw ApiError.invalid(name, "The " + name.replace('_', ' ') + " field is required.");
        }
        return v.trim();
    }

    /** A number parameter, or null when absent; a value that is not a number is a 422. */
    public Double number(String name) {
        String v = param(name);
        if (v == null || v.isBlank()) return null;
        try {
            return Double.valueOf(v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.invalid(name, "The " + name.replace('_', ' ') + " must be a number.");
        }
    }

    /** The body parsed as JSON; a body that is not JSON is a 400. */
    public JsonElement json() {
        if (body.isBlank()) throw new ApiError(400, "The body is empty; JSON is expected.");
        try {
            return JsonParser.parseString(body);
        } catch (JsonParseException e) {
            String why = String.valueOf(e.getMessage());
            throw new ApiError(400, "The body is not valid JSON.", Map.of("body", List.of(why)));
        }
    }
}
