package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Rules of the ride routes: the cancellation fee once the driver is there, one rating, the photo upload. */
public class TripRoutesTest {
    private final HttpClient client = HttpClient.newHttpClient();
    private StubServer server;
    private String auth;
    private JsonObject ride;

    @Before
    public void start() throws Exception {
        System.setProperty("stub.clock.hour", "12");
        server = StubServer.start(0);
        JsonObject token = body(send(at("auth/token")
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("grant_type=client_credentials"
                        + "&client_id=client1001&client_secret=secretAsha1001xyz"))));
        auth = "Bearer " + token.get("access_token").getAsString();
        ride = new JsonObject();
        ride.addProperty("id", "601");
        ride.addProperty("user", "usr-asha-1001");
        ride.addProperty("vehicle_type", "sedan");
        ride.addProperty("pick_lat", 13.0652);
        ride.addProperty("pick_lng", 80.263);
        ride.addProperty("drop_lat", 13.0752);
        ride.addProperty("drop_lng", 80.263);
        server.state().requests.put("601", ride);
    }

    @After
    public void stop() {
        server.stop();
    }

    private HttpResponse<String> send(HttpRequest.Builder b) throws Exception {
        return client.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    private HttpRequest.Builder at(String path) {
        return HttpRequest.newBuilder(URI.create(server.baseUrl() + path));
    }

    private HttpResponse<String> post(String path, String form) throws Exception {
        return send(at(path).header("Authorization", auth)
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)));
    }

    private static JsonObject body(HttpResponse<String> r) {
        return JsonParser.parseString(r.body()).getAsJsonObject();
    }

    @Test
    public void cancellingIsFreeUntilTheDriverArrives() throws Exception {
        post("_stub/advance", "request_id=601");
        HttpResponse<String> free = post("request/cancel/user", "request_id=601&reason=2");
        assertEquals(200, free.statusCode());
        assertEquals(0.0, body(free).getAsJsonObject("data").get("cancellation_fee").getAsDouble(), 0);
        assertEquals(422, post("request/cancel/user", "request_id=601").statusCode());

        ride.remove("trip_status");
        ride.remove("driver_id");
        server.state().db.put("drivers/d102/is_available", new com.google.gson.JsonPrimitive(true));
        JsonObject moved = body(post("_stub/advance", "request_id=601&steps=2"));
        assertEquals("arrived", moved.get("trip_status").getAsString());
        JsonObject reasons = body(post("cancellation/list", "request_id=601")).getAsJsonObject("data");
        assertEquals(2, reasons.getAsJsonArray("reasons").size());
        HttpResponse<String> paid = post("request/cancel/user", "request_id=601");
        assertEquals(40.0, body(paid).getAsJsonObject("data").get("cancellation_fee").getAsDouble(), 0);
    }

    @Test
    public void aCompletedRideIsRatedOnce() throws Exception {
        assertEquals(422, post("request/rating", "request_id=601&rating=5").statusCode());
        JsonObject done = body(post("_stub/advance", "request_id=601&steps=20"));
        assertEquals("completed", done.get("trip_status").getAsString());
        assertEquals(422, post("request/rating", "request_id=601&rating=7").statusCode());
        assertEquals(200, post("request/rating", "request_id=601&rating=4&comment=ok&answers%5B1%5D=1").statusCode());
        assertTrue(ride.getAsJsonObject("answers").get("1").getAsBoolean());
        assertEquals(422, post("request/rating", "request_id=601&rating=4").statusCode());
    }

    @Test
    public void thePhotoUploadKeepsTheImageBytes() throws Exception {
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 0, (byte) 0xff, 13, 10};
        String b = "xyzBOUNDARY";
        byte[] head = ("--" + b + "\r\nContent-Disposition: form-data; name=\"request_id\"\r\n\r\n601\r\n"
                + "--" + b + "\r\nContent-Disposition: form-data; name=\"images\"; filename=\"trip.png\"\r\n"
                + "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1);
        byte[] tail = ("\r\n--" + b + "--\r\n").getBytes(StandardCharsets.ISO_8859_1);
        byte[] all = new byte[head.length + image.length + tail.length];
        System.arraycopy(head, 0, all, 0, head.length);
        System.arraycopy(image, 0, all, head.length, image.length);
        System.arraycopy(tail, 0, all, head.length + image.length, tail.length);
        HttpResponse<String> up = send(at("request/image-upload").header("Authorization", auth)
                .header("Content-Type", "multipart/form-data; boundary=" + b)
                .POST(HttpRequest.BodyPublishers.ofByteArray(all)));
        assertEquals(200, up.statusCode());
        JsonObject img = body(up).getAsJsonObject("data").getAsJsonArray("images").get(0).getAsJsonObject();
        assertEquals("trip.png", img.get("name").getAsString());
        assertEquals(image.length, img.get("size").getAsInt());
        assertEquals(200, post("request/retake-image", "request_id=601").statusCode());
        assertTrue(ride.get("photo_requested").getAsBoolean());
    }
}
