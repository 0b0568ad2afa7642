package stubserver;

// Part of the replacement server (a stand-in for the app's backend).

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The replacement server: HTTP on 127.0.0.1 under {@value #PREFIX}, answering from an in-memory
 * {@link State} seeded from a data file. Routes live in a table of "METHOD path-pattern" to a
 * handler ({@code {name}} matches one path segment); each *Routes class adds its own. Every route
 * but those in {@link #OPEN} needs {@code Authorization: Bearer <token>} of a token issued by
 * {@code auth/token}, else 401 "Token Expired". Beside it, on its own port, the Socket.IO endpoint
 * ({@link SocketEvents}) that tells the rider's app when its ride changes.
 *
 * <p>In a test: {@code StubServer s = StubServer.start(0); ... s.stop();}. As a process:
 * {@code java -cp ... stubserver.StubServer [port]} (port from the argument, else the system
 * property {@code stub.port}, else 8089). The Socket.IO port is the system property
 * {@code stub.socket.port}, else the HTTP port's neighbour (port + 1), or a free one when the
 * HTTP port is 0.
 */
public final class StubServer {
    public static final String PREFIX = "/rideapp/public/api/V1/";
    /** Paths served without a token; "*" is one segment, a trailing "**" any rest. */
    static final List<String> OPEN = List.of("languages", "languages/*", "auth/token",
            "user/sendotp", "user/signin", "user/signup", "_stub/**");

    /** Answers one matched request. */
    public interface Handler {
        Reply handle(Req req, State state);
    }

    private record Route(String method, String[] pattern, Handler handler) {}

    private static volatile StubServer current;

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final State state;
    private final HttpServer http;
    private final ExecutorService pool;
    private final SocketEvents socket;
    private volatile boolean log;

    private StubServer(int port, State state) throws IOException {
        this.state = state;
        LanguageRoutes.register(this);
        AuthRoutes.register(this);
        LoginRoutes.register(this);
        StandInRoutes.register(this);
        DrawerExtrasRoutes.register(this);
        TripRoutes.register(this);
        HistoryRoutes.register(this);
        BookingRoutes.register(this);
        TripPlanRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        socket = SocketEvents.start(Integer.getInteger("stub.socket.port", port == 0 ? 0 : port + 1));
        state.socket = socket;
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one), seeded from {@link State#seedPath()}. */
    public static StubServer start(int port) {
        return start(port, State.load(State.seedPath()));
    }

    public static StubServer start(int port, State state) {
        try {
            StubServer s = new StubServer(port, state);
            s.http.start();
            current = s;
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        socket.stop();
        if (state.socket == socket) state.socket = null;
        if (current == this) current = null;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's base URL for this server; the app takes it from the system property api.base.url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    /** The address of the Socket.IO endpoint; the app takes it from the system property socket.url. */
    public String socketUrl() {
        return "http://127.0.0.1:" + socket.port();
    }

    public State state() {
        return state;
    }

    /** Adds a route, e.g. {@code route("POST", "favourite/delete/{slug}", handler)}. */
    public StubServer route(String method, String pattern, Handler handler) {
        routes.put(method + " " + pattern, new Route(method.toUpperCase(), pattern.split("/"), handler));
        return this;
    }

    /** Reads the JSON tree of the last started server (as {@code GET _stub/db} serves it). */
    public static JsonElement dbGet(String path) {
        return running().state.db.get(path);
    }

    /** Writes the JSON tree of the last started server (as {@code PUT _stub/db}); null removes. */
    public static void dbPut(String path, JsonElement value) {
        running().state.db.put(path, value);
    }

    private static StubServer running() {
        StubServer s = current;
        if (s == null) throw new IllegalStateException("No StubServer is running");
        return s;
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (ApiError e) {
            reply = e.reply();
        } catch (RuntimeException e) {
            reply = new ApiError(500, "Server error: " + e).reply();
        }
        byte[] bytes = Reply.GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        if (log) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(HttpExchange ex) throws IOException {
        String full = ex.getRequestURI().getPath();
        if (!full.startsWith(PREFIX)) throw new ApiError(404, "Not found: " + full);
        // The app has one path with a leading space (" favourite/get-location"), so ends are trimmed.
        String path = String.join("/", JsonTree.segments(full.substring(PREFIX.length())));
        Req req = new Req(ex, path);
        req.user = state.userFor(req.header("Authorization"));
        if (req.user == null && !matchesAny(OPEN, path)) throw new ApiError(401, "Token Expired");
        boolean pathKnown = false;
        for (Route r : routes.values()) {
            Map<String, String> vars = match(r.pattern, path);
            if (vars == null) continue;
            pathKnown = true;
            if (!r.method.equals(req.method)) continue;
            req.pathVars = vars;
            return r.handler.handle(req, state);
        }
        if (pathKnown) throw new ApiError(405, "Method " + req.method + " is not allowed on " + path);
        throw new ApiError(404, "Not found: " + path);
    }

    /** Path variables when path fits the pattern's segments, else null. */
    private static Map<String, String> match(String[] pattern, String path) {
        String[] segs = path.split("/");
        if (segs.length != pattern.length) return null;
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < segs.length; i++) {
            String p = pattern[i];
            if (p.startsWith("{") && p.endsWith("}")) vars.put(p.substring(1, p.length() - 1), segs[i]);
            else if (!p.equals(segs[i])) return null;
        }
        return vars;
    }

    private static boolean matchesAny(List<String> globs, String path) {
        List<String> segs = new ArrayList<>(List.of(path.split("/")));
        for (String glob : globs) {
            String[] g = glob.split("/");
            boolean rest = g[g.length - 1].equals("**");
            int n = rest ? g.length - 1 : g.length;
            if (rest ? segs.size() < n : segs.size() != n) continue;
            boolean ok = true;
            for (int i = 0; i < n && ok; i++) ok = g[i].equals("*") || g[i].equals(segs.get(i));
            if (ok) return true;
        }
        return false;
    }

    public static void main(String[] args) {
        String port = args.length > 0 ? args[0] : System.getProperty("stub.port", "8089");
        if (System.getProperty("stub.trip.tick.ms") == null) System.setProperty("stub.trip.tick.ms", "3000");
        StubServer s = start(Integer.parseInt(port.trim()));
        s.log = true;
        System.out.println("Replacement server on " + s.baseUrl() + ", Socket.IO on " + s.socketUrl()
                + " (seed " + State.seedPath() + ")");
    }
}
