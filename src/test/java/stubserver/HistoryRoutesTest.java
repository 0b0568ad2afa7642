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

/** Rules of the ride history and complaint routes: paging by kind, and a blank complaint refused. */
public class HistoryRoutesTest {
    private final HttpClient client = HttpClient.newHttpClient();
    private StubServer server;
    private String auth;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        JsonObject token = body(post("auth/token", "grant_type=client_credentials"
                + "&client_id=client1001&client_secret=secretAsha1001xyz"));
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

    private static JsonObject body(HttpResponse<String> r) {
        return JsonParser.parseString(r.body()).getAsJsonObject();
    }

    @Test
    public void completedRidesComePagedNewestFirstAndTheSecondPageHoldsTheRest() throws Exception {
        State state = server.state();
        for (int i = 0; i < 11; i++) {
            JsonObject ride = new JsonObject();
            ride.addProperty("user", "usr-asha-1001");
            ride.addProperty("is_completed", 1);
            state.addRide(ride);
        }
        // 2 seeded completed rides + 11 added = 13: a full first page and 3 on the second.
        JsonObject first = body(post("request/user/trip/history?page=1", "type=completed")).getAsJsonObject("data");
        assertEquals(13, first.get("total").getAsInt());
        assertEquals(2, first.get("last_page").getAsInt());
        JsonArray rows = first.getAsJsonArray("data");
        assertEquals(HistoryRoutes.PAGE_SIZE, rows.size());
        int newest = rows.get(0).getAsJsonObject().getAsJsonObject("data").get("id").getAsInt();
        assertEquals(15, newest);
        JsonArray second = body(post("request/user/trip/history?page=2", "type=completed"))
                .getAsJsonObject("data").getAsJsonArray("data");
        assertEquals(3, second.size());
        assertEquals(1, second.get(2).getAsJsonObject().getAsJsonObject("data").get("id").getAsInt());

        JsonArray scheduled = body(post("request/user/trip/history?page=1", "type=scheduled"))
                .getAsJsonObject("data").getAsJsonArray("data");
        assertEquals(1, scheduled.size());
        // Cancelling the scheduled ride moves it to the cancelled list.
        assertEquals(200, post("request/cancel/user", "request_id=4").statusCode());
        JsonObject cancelled = body(post("request/user/trip/history", "type=cancelled")).getAsJsonObject("data");
        assertEquals(2, cancelled.get("total").getAsInt());
        assertEquals(0, body(post("request/user/trip/history", "type=scheduled")).getAsJsonObject("data").get("total").getAsInt());
    }

    @Test
    public void aBlankComplaintIsRefusedAndASentOneAppearsInTheHistory() throws Exception {
        HttpResponse<String> blank = post("complaints/add", "complaint_id=3&answer=+++");
        assertEquals(422, blank.statusCode());
        assertTrue(body(blank).getAsJsonObject("data").has("answer"));

        assertEquals(200, post("complaints/add", "complaint_id=1&answer=Rude+on+the+phone&request_id=1").statusCode());
        HttpRequest get = HttpRequest.newBuilder(URI.create(server.baseUrl() + "complaints/history/complaints"))
                .header("Authorization", auth).build();
        JsonArray sent = body(client.send(get, HttpResponse.BodyHandlers.ofString()))
                .getAsJsonObject("data").getAsJsonArray("complaints");
        assertEquals(1, sent.size());
        assertEquals("Driver was rude", sent.get(0).getAsJsonObject().get("title").getAsString());
        assertEquals("Rude on the phone", sent.get(0).getAsJsonObject().get("answer").getAsString());
    }
}
