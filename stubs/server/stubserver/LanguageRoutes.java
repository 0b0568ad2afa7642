package stubserver;

// Part of the replacement server (a stand-in for the app's backend).

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

/** {@code POST languages} (countries and languages) and {@code GET languages/{code}} (UI texts). */
final class LanguageRoutes {
    /** The language whose texts fill the keys another language lacks. */
    static final String FALLBACK = "en";

    private LanguageRoutes() {}

    static void register(StubServer server) {
        server.route("POST", "languages", (req, state) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("country", state.countries);
            data.put("languages", state.languages);
            return Reply.ok("Countries and languages", data);
        });
        server.route("GET", "languages/{code}", (req, state) -> {
            String code = req.param("code").toLowerCase();
            JsonObject own = state.translations.get(code);
            if (own == null) throw new ApiError(404, "Language '" + req.param("code") + "' not found");
            JsonObject texts = new JsonObject();
            JsonObject fallback = state.translations.get(FALLBACK);
            if (fallback != null) fallback.entrySet().forEach(e -> texts.add(e.getKey(), e.getValue()));
            own.entrySet().forEach(e -> texts.add(e.getKey(), e.getValue()));
            return Reply.ok("Translations for " + code, texts);
        });
    }
}
