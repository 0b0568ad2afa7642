package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The OTP rule of the replacement server: only the code last sent to the number signs in, once. */
public class LoginRoutesTest {
    private final HttpClient client = HttpClient.newHttpClient();
    private StubServer server;

    @Before
    public void start() {
        server = StubServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private HttpResponse<String> post(String path, String form) throws Exception {
        return client.send(HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
    }

    private static String signIn(String otp) {
        return "phone_number=9876543210&country_code=%2B91&otp=" + otp + "&device_info_hash=fcm1&is_primary=1";
    }

    @Test
    public void onlyTheCodeLastSentSignsInAndOnlyOnce() throws Exception {
        assertEquals(200, post("user/sendotp", "phone_number=9876543210&country_code=%2B91").statusCode());
        String otp = server.state().currentOtp("+91", "9876543210");
        String wrong = String.format("%04d", (Integer.parseInt(otp) + 1) % 10_000);

        HttpResponse<String> refused = post("user/signin", signIn(wrong));
        assertEquals(422, refused.statusCode());
        JsonObject errors = JsonParser.parseString(refused.body()).getAsJsonObject().getAsJsonObject("data");
        assertTrue(errors.has("otp"));

        HttpResponse<String> accepted = post("user/signin", signIn(otp));
        assertEquals(200, accepted.statusCode());
        JsonObject body = JsonParser.parseString(accepted.body()).getAsJsonObject();
        // The seeded user's number: an existing user gets a token the header check accepts.
        assertFalse(body.getAsJsonObject("data").get("new_user").getAsBoolean());
        String header = "Bearer " + body.get("access_token").getAsString();
        assertEquals("usr-asha-1001", server.state().userFor(header));

        // Used up: the same code does not sign in again.
        assertEquals(422, post("user/signin", signIn(otp)).statusCode());
    }
}
