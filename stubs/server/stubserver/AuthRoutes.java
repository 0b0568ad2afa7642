package stubserver;

// Part of the replacement server (a stand-in for the app's backend).

import java.util.LinkedHashMap;
import java.util.Map;

/** {@code POST auth/token}: a client pair held in the state buys a bearer token. */
final class AuthRoutes {
    private AuthRoutes() {}

    static void register(StubServer server) {
        server.route("POST", "auth/token", (req, state) -> {
            String grant = req.require("grant_type");
            String id = req.require("client_id");
            String secret = req.require("client_secret");
            if (!grant.equals("client_credentials")) {
                throw ApiError.invalid("grant_type", "The grant type must be client_credentials.");
            }
            State.Token token = state.issueToken(id, secret);
            if (token == null) throw new ApiError(401, "Client authentication failed");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token_type", State.TOKEN_TYPE);
            data.put("expires_in", State.TOKEN_TTL);
            data.put("access_token", token.value());
            // The app reads the pair at the top level; data carries it too.
            return Reply.ok("Token issued", data)
                    .with("token_type", State.TOKEN_TYPE)
                    .with("expires_in", State.TOKEN_TTL)
                    .with("access_token", token.value());
        });
    }
}
