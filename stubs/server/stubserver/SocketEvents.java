package stubserver;

// Part of the replacement server (a stand-in for the app's backend).

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The server's Socket.IO endpoint (netty-socketio, which speaks Engine.IO 4 / Socket.IO 4 as the
 * app's socket.io-client 2.x does), on 127.0.0.1. It tells a rider's app that its ride changed:
 * the event is the prefix joined with the rider's USER_ID (the user's slug, as
 * {@code user/request_in_progress} gives it), {@code request_} for a new status,
 * {@code locationchanged_} for a new drop, {@code package_changed_}, {@code photo_upload_},
 * {@code skip_photo_upload_} and {@code kilometer_upload_}; its data is
 * {@code {request_id, trip_status}}. The app connects sending nothing that names its rider, so
 * the event goes to every socket and only the app listening under that name hears it.
 */
final class SocketEvents {
    private final SocketIOServer server;

    private SocketEvents(SocketIOServer server) {
        this.server = server;
    }

    /** Starts the endpoint on 127.0.0.1 at port (0 picks a free one). */
    static SocketEvents start(int port) {
        Configuration config = new Configuration();
        config.setHostname(InetAddress.getLoopbackAddress().getHostAddress());
        config.setPort(port == 0 ? freePort() : port);
        SocketIOServer server = new SocketIOServer(config);
        server.start();
        return new SocketEvents(server);
    }

    int port() {
        return server.getConfiguration().getPort();
    }

    /** Tells the rider of ride that it changed (event prefix + the rider's slug). */
    static void tell(State state, String prefix, JsonObject ride) {
        SocketEvents s = state.socket;
        if (s == null) return;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("request_id", TripFlow.text(ride, "id"));
        data.put("trip_status", TripFlow.status(ride));
        s.server.getBroadcastOperations().sendEvent(prefix + TripFlow.text(ride, "user"), data);
    }

    /**
     * Disconnects the sockets, then shuts Netty down off the caller's thread: its graceful
     * shutdown waits two quiet seconds for each thread group, and the listening port is closed
     * at its start.
     */
    void stop() {
        server.getAllClients().forEach(SocketIOClient::disconnect);
        Thread t = new Thread(server::stop, "stub-socket-stop");
        t.setDaemon(true);
        t.start();
    }

    private static int freePort() {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
