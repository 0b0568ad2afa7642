package stubserver;

import static org.junit.Assert.assertEquals;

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

/** Rules of the drawer's extras: an SOS contact added then deleted is gone; the wallet follows rides paid. */
public class DrawerExtrasRoutesTest {
    private final HttpClient client = HttpClient.newHttpClient();
    private StubServer server;
    private String auth;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        JsonObject token = json(send(at("auth/token").POST(form("grant_type=client_credentials"
                + "&client_id=client1001&client_secret=secretAsha1001xyz"))));
        auth = token.get("token_type").getAsString() + " " + token.get("access_token").getAsString();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static HttpRequest.BodyPublisher form(String body) {
        return HttpRequest.BodyPublishers.ofString(body);
    }

    private HttpResponse<String> send(HttpRequest.Builder b) throws Exception {
        return client.send(b.header("Content-Type", "application/x-www-form-urlencoded").build(),
                HttpResponse.BodyHandlers.ofString());
    }

    private HttpRequest.Builder at(String path) {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path));
        return auth == null ? b : b.header("Authorization", auth);
    }

    private static JsonObject json(HttpResponse<String> r) {
        return JsonParser.parseString(r.body()).getAsJsonObject();
    }

    private JsonArray sosList() throws Exception {
        return json(send(at("sos"))).getAsJsonObject("data").getAsJsonArray("sos");
    }

    @Test
    public void anSosContactAddedThenDeletedIsGone() throws Exception {
        assertEquals(0, sosList().size());
        HttpResponse<String> added = send(at("sos/store").POST(form("title=Mum&phone_number=9123456780")));
        assertEquals(200, added.statusCode());
        int id = json(added).getAsJsonObject("data").get("id").getAsInt();
        assertEquals("Mum", sosList().get(0).getAsJsonObject().get("title").getAsString());
        // The same number twice is refused.
        assertEquals(422, send(at("sos/store").POST(form("title=Mom&phone_number=9123456780"))).statusCode());

        assertEquals(200, send(at("sos/delete/" + id).DELETE()).statusCode());
        assertEquals(0, sosList().size());
        assertEquals(404, send(at("sos/delete/" + id)).statusCode());
        // The rows pass the slug instead of the id.
        int other = json(send(at("sos/store").POST(form("title=Dad&phone_number=9123456781")))).getAsJsonObject("data").get("id").getAsInt();
        assertEquals(200, send(at("sos/delete/sos-" + other).POST(form(""))).statusCode());
        assertEquals(0, sosList().size());
    }

    @Test
    public void theWalletLedgerFollowsTheRidesPaid() throws Exception {
        server.state().addWalletEntry("usr-asha-1001", 500, "credit", "Top up", null);
        server.state().appendRidePaymentToWallet("usr-asha-1001", "REQ_7", 120.5);
        JsonObject data = json(send(at("wallet"))).getAsJsonObject("data");
        assertEquals(379.5, data.get("wallet_balance").getAsDouble(), 1e-9);
        JsonObject newest = data.getAsJsonArray("wallet_history").get(0).getAsJsonObject();
        assertEquals("REQ_7", newest.get("request_id").getAsString());
        assertEquals("debit", newest.get("type").getAsString());
        JsonObject page = json(send(at("notification/list?page=1"))).getAsJsonObject("data");
        assertEquals(1, page.getAsJsonArray("data").size());
        assertEquals(1, page.get("last_page").getAsInt());
    }
}
