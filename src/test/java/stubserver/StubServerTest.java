package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.aldania.client.connection.TranslationModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Rules of the replacement server: the token check and the English fallback of translations. */
public class StubServerTest {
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

    private HttpResponse<String> send(HttpRequest.Builder b) throws Exception {
        return client.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    private HttpRequest.Builder at(String path) {
        return HttpRequest.newBuilder(URI.create(server.baseUrl() + path));
    }

    @Test
    public void routesOutsideTheOpenListNeedAnIssuedToken() throws Exception {
        HttpResponse<String> none = send(at("favourite"));
        assertEquals(401, none.statusCode());
        JsonObject body = JsonParser.parseString(none.body()).getAsJsonObject();
        assertEquals("Token Expired", body.get("message").getAsString());
        assertEquals(401, send(at("favourite").header("Authorization", "Bearer made-up")).statusCode());

        HttpResponse<String> issued = send(at("auth/token")
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("grant_type=client_credentials"
                        + "&client_id=client1001&client_secret=secretAsha1001xyz")));
        assertEquals(200, issued.statusCode());
        JsonObject token = JsonParser.parseString(issued.body()).getAsJsonObject();
        String header = token.get("token_type").getAsString() + " " + token.get("access_token").getAsString();
        // Past the check, a route that does not exist yet is a 404, not a 401.
        assertEquals(404, send(at("no-such-route").header("Authorization", header)).statusCode());
    }

    @Test
    public void translationsFallBackToEnglishForEveryKey() throws Exception {
        HttpResponse<String> fr = send(at("languages/fr"));
        assertEquals(200, fr.statusCode());
        JsonObject data = JsonParser.parseString(fr.body()).getAsJsonObject().getAsJsonObject("data");
        assertEquals("Confirmer", data.get("txt_confirm").getAsString());
        assertEquals("Fare details", data.get("txt_FareDetails").getAsString());
        for (Field f : TranslationModel.class.getDeclaredFields()) {
            assertNotNull("no text for " + f.getName(), data.get(f.getName()));
        }
        assertEquals(404, send(at("languages/xx")).statusCode());
    }
}
