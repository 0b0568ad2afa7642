package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Rules of the booking routes: fares grow with the distance, an unknown promo code is refused. */
public class BookingRoutesTest {
    private final HttpClient client = HttpClient.newHttpClient();
    private StubServer server;
    private String auth;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        JsonObject token = post("auth/token",
                "grant_type=client_credentials&client_id=client1001&client_secret=secretAsha1001xyz", null);
        auth = token.get("token_type").getAsString() + " " + token.get("access_token").getAsString();
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject post(String path, String form, String authorization) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form));
        if (authorization != null) b.header("Authorization", authorization);
        HttpResponse<String> r = client.send(b.build(), HttpResponse.BodyHandlers.ofString());
        JsonObject body = JsonParser.parseString(r.body()).getAsJsonObject();
        body.addProperty("_status", r.statusCode());
        return body;
    }

    /** City Cabs' mini fare from Chennai Central to a drop point. */
    private double fareTo(double dropLat, double dropLng) throws Exception {
        JsonObject r = post("get/types", "pickup_lat=13.0827&pickup_long=80.2754&drop_lat=" + dropLat
                + "&drop_long=" + dropLng + "&pickup_address=A&drop_address=B&ride_type=LOCAL&vehicle_slug=mini", auth);
        assertEquals(200, r.get("_status").getAsInt());
        JsonArray prices = r.getAsJsonObject("data").getAsJsonArray("agent_price_details");
        for (int i = 0; i < prices.size(); i++) {
            JsonObject p = prices.get(i).getAsJsonObject();
            if (p.get("slug").getAsString().equals("city-cabs")) return p.get("total_amount").getAsDouble();
        }
        throw new AssertionError("no city-cabs fare");
    }

    @Test
    public void faresFollowTheDistance() throws Exception {
        double near = fareTo(13.0780, 80.2609);
        double far = fareTo(12.9941, 80.1709);
        assertTrue("near " + near + " far " + far, far > near);
    }

    @Test
    public void anUnknownPromoCodeIsRefused() throws Exception {
        JsonObject bad = post("user/promoapply", "promo_code=NOSUCHCODE&trip_type=LOCAL", auth);
        assertEquals(422, bad.get("_status").getAsInt());
        assertTrue(bad.getAsJsonObject("data").has("promo_code"));
        JsonObject good = post("user/promoapply", "promo_code=SAVE10&trip_type=LOCAL", auth);
        assertEquals(200, good.get("_status").getAsInt());
        assertEquals(2, good.getAsJsonObject("data").getAsJsonObject("user").get("promo_type").getAsInt());
    }
}
