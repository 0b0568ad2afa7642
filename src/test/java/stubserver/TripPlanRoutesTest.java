package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The outstation fare rule: a round trip drives the distance twice and pays the day rent per day. */
public class TripPlanRoutesTest {
    private final HttpClient client = HttpClient.newHttpClient();
    private StubServer server;
    private String auth;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        JsonObject token = JsonParser.parseString(post("auth/token", "grant_type=client_credentials"
                + "&client_id=client1001&client_secret=secretAsha1001xyz").body()).getAsJsonObject();
        auth = token.get("token_type").getAsString() + " " + token.get("access_token").getAsString();
    }

    @After
    public void stop() {
        server.stop();
    }

    private HttpResponse<String> post(String path, String form) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form));
        if (auth != null) b.header("Authorization", auth);
        return client.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    /** Agent slug to total_amount, for a sedan from Chennai Central to Puducherry (region 1). */
    private Map<String, Double> totals(String way, String from, String to) throws Exception {
        HttpResponse<String> r = post("outstation/eta", "outstation_id=1&vehicle_slug=sedan"
                + "&pick_lat=13.0827&pick_lng=80.2754&trip_way_type=" + way
                + "&from_date=" + from.replace(" ", "+") + "&to_date=" + to.replace(" ", "+"));
        assertEquals(r.body(), 200, r.statusCode());
        JsonArray data = JsonParser.parseString(r.body()).getAsJsonObject().getAsJsonArray("data");
        Map<String, Double> out = new HashMap<>();
        for (JsonElement e : data) {
            JsonObject p = e.getAsJsonObject();
            out.put(p.getAsJsonObject("get_agent").get("slug").getAsString(), p.get("total_amount").getAsDouble());
        }
        return out;
    }

    @Test
    public void roundTripDrivesTwiceAndPaysTheDayRentPerDay() throws Exception {
        Map<String, Double> oneWay = totals("ONE", "2026-03-02 08:00:00", "2026-03-02 11:00:00");
        Map<String, Double> twoDays = totals("TWO", "2026-03-02 08:00:00", "2026-03-03 20:00:00");
        Map<String, Double> threeDays = totals("TWO", "2026-03-02 08:00:00", "2026-03-04 20:00:00");
        assertEquals(2, oneWay.size());
        // Chennai Central to Puducherry is about 135 km: coastal-cabs (base 200, 13/km, min 100 km)
        // is charged the distance, hill-travels (base 250, 12.5/km, min 150 km) its minimum.
        double coastalKm = (oneWay.get("coastal-cabs") - 200) / 13;
        assertTrue("distance " + coastalKm, coastalKm > 120 && coastalKm < 150);
        assertEquals(250 + 150 * 12.5, oneWay.get("hill-travels"), 0.01);
        // A round trip doubles the distance and adds the day rent for each started day.
        assertEquals(250 + 300 * 12.5 + 2 * 900, twoDays.get("hill-travels"), 0.01);
        assertEquals(twoDays.get("hill-travels") + 900, threeDays.get("hill-travels"), 0.01);
        assertEquals(200 + 2 * coastalKm * 13 + 2 * 1000, twoDays.get("coastal-cabs"), 0.1);
    }

    @Test
    public void aRoundTripMustNotEndBeforeItStarts() throws Exception {
        HttpResponse<String> r = post("outstation/eta", "outstation_id=1&vehicle_slug=sedan"
                + "&pick_lat=13.0827&pick_lng=80.2754&trip_way_type=TWO"
                + "&from_date=2026-03-04+08:00:00&to_date=2026-03-02+08:00:00");
        assertEquals(422, r.statusCode());
        assertTrue(r.body(), JsonParser.parseString(r.body()).getAsJsonObject()
                .getAsJsonObject("data").has("to_date"));
    }
}
