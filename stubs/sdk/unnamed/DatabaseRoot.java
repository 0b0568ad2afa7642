// Stand-in for Firebase Realtime Database's FirebaseDatabase, under the name the code gives it: the JSON tree of the replacement server.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Values are read with GET {api.base.url}_stub/db?path=a/b. While listeners are attached, one background
 * thread polls each watched path every 500 ms and posts onDataChange to the main looper when the value
 * changed. A path whose server answers 4xx, or no server at all (api.base.url unset), cancels its
 * listeners; other failures are retried on the next poll.
 */
public final class DatabaseRoot {

    private static final long POLL_MS = 500;
    private static DatabaseRoot instance;

    private final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Watch> watches = new HashMap<>();
    private ScheduledExecutorService poller;

    private DatabaseRoot() {
    }

    public static synchronized DatabaseRoot getInstance() {
        if (instance == null) {
            instance = new DatabaseRoot();
        }
        return instance;
    }

    /**
     * Any characters are accepted in the path here, whereas Firebase's getReference throws a
     * DatabaseException for a path holding '.', '#', '$', '[' or ']'.
     */
    public DatabaseRef reference(String path) {
        return new DatabaseRef(this, normalize(path));
    }

    static String normalize(String path) {
        StringBuilder result = new StringBuilder();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                result.append(result.length() == 0 ? "" : "/").append(segment);
            }
        }
        return result.toString();
    }

    synchronized void addListener(DatabaseRef ref, DataChangeListener listener) {
        Watch watch = watches.get(ref.path());
        if (watch == null) {
            watch = new Watch(ref);
            watches.put(ref.path(), watch);
        }
        watch.listeners.add(listener);
        if (watch.json != null) {
            deliver(watch, listener, watch.json);
        }
        if (poller == null) {
            poller = Executors.newSingleThreadScheduledExecutor(runnable -> {
                Thread thread = new Thread(runnable, "database-poll");
                thread.setDaemon(true);
                return thread;
            });
            // Changes are seen only when a poll reads them, up to POLL_MS late, whereas Firebase
            // pushes each change over its open connection.
            poller.scheduleWithFixedDelay(this::pollAll, 0, POLL_MS, TimeUnit.MILLISECONDS);
        }
    }

    synchronized void removeListener(String path, DataChangeListener listener) {
        Watch watch = watches.get(path);
        if (watch == null) {
            return;
        }
        watch.listeners.remove(listener);
        if (watch.listeners.isEmpty()) {
            watches.remove(path);
        }
        if (watches.isEmpty() && poller != null) {
            poller.shutdownNow();
            poller = null;
        }
    }

    private void pollAll() {
        List<String> paths;
        synchronized (this) {
            paths = new ArrayList<>(watches.keySet());
        }
        for (String path : paths) {
            poll(path);
        }
    }

    private void poll(String path) {
        String json;
        try {
            json = fetch(path);
        } catch (Cancelled e) {
            // An unset server cancels every listener on the path at once in this stub, whereas
            // Firebase keeps listeners attached while offline and calls onCancelled only when the
            // server refuses the read, such as for missing permission.
            cancel(path, new DatabaseErrorInfo(e.getMessage()));
            return;
        } catch (IOException | RuntimeException e) {
            return;
        }
        Object value = gson.fromJson(json, Object.class);
        synchronized (this) {
            Watch watch = watches.get(path);
            if (watch == null || (watch.json != null && Objects.equals(watch.value, value))) {
                return;
            }
            watch.json = json;
            watch.value = value;
            for (DataChangeListener listener : watch.listeners) {
                deliver(watch, listener, json);
            }
        }
    }

    /**
     * Each listener gets its own copy of the value, and only while it is still attached.
     */
    private void deliver(Watch watch, DataChangeListener listener, String json) {
        DataSnapshotInfo snapshot = new DataSnapshotInfo(watch.ref, gson.fromJson(json, Object.class));
        main.post(() -> {
            if (isAttached(watch.ref.path(), listener)) {
                listener.onDataChange(snapshot);
            }
        });
    }

    private void cancel(String path, DatabaseErrorInfo error) {
        List<DataChangeListener> cancelled;
        synchronized (this) {
            Watch watch = watches.get(path);
            if (watch == null) {
                return;
            }
            cancelled = new ArrayList<>(watch.listeners);
            for (DataChangeListener listener : cancelled) {
                removeListener(path, listener);
            }
        }
        main.post(() -> {
            for (DataChangeListener listener : cancelled) {
                listener.onCancelled(error);
            }
        });
    }

    private synchronized boolean isAttached(String path, DataChangeListener listener) {
        Watch watch = watches.get(path);
        return watch != null && watch.listeners.contains(listener);
    }

    private static String fetch(String path) throws IOException, Cancelled {
        String root = System.getProperty("api.base.url");
        if (root == null || root.isEmpty()) {
            throw new Cancelled("no server is set: the system property api.base.url is empty");
        }
        String url = (root.endsWith("/") ? root : root + "/") + "_stub/db?path=" + URLEncoder.encode(path, "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(2000);
        connection.setReadTimeout(5000);
        try {
            int status = connection.getResponseCode();
            if (status / 100 == 4) {
                throw new Cancelled("HTTP " + status + " for " + path);
            }
            if (status / 100 != 2) {
                throw new IOException("HTTP " + status + " for " + path);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static final class Watch {

        final DatabaseRef ref;
        final List<DataChangeListener> listeners = new ArrayList<>();
        /** The last value read, as JSON and parsed; null until the first read. */
        String json;
        Object value;

        Watch(DatabaseRef ref) {
            this.ref = ref;
        }
    }

    private static final class Cancelled extends Exception {

        Cancelled(String message) {
            super(message);
        }
    }
}
