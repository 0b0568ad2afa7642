// Stand-in for FirebaseMessaging (firebase-messaging): a registration token made at random once per process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * There is no messaging server, so the token is only an id of this app process; it is kept in memory.
 */
public final class FirebaseMessaging {

    private static FirebaseMessaging instance;

    /** The token store, which the real library keeps statically; the stand-in keeps its token in the instance, so this stays null. */
    public static Object store;

    private final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "firebase-messaging");
        thread.setDaemon(true);
        return thread;
    });
    private String token;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * Completes on a background thread with blockingGetToken().
     */
    public Task<String> getToken() {
        return Tasks.call(executor, this::blockingGetToken);
    }

    public synchronized String blockingGetToken() {
        if (token == null) {
            byte[] bytes = new byte[24];
            new SecureRandom().nextBytes(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            token = hex.toString();
        }
        return token;
    }
}
