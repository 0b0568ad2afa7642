// Stand-in for firebase-common's ExecutorsRegistrar: the member the code reads keeps its minified name, a (the shared scheduler).
package com.google.firebase.concurrent;

import com.google.firebase.components.Lazy;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar {

    /** One scheduled executor on a daemon thread, made on first use and shared by the process. */
    public static final Lazy<ScheduledExecutorService> a = new Lazy<>(() ->
            Executors.newSingleThreadScheduledExecutor(runnable -> {
                Thread thread = new Thread(runnable, "firebase-scheduler");
                thread.setDaemon(true);
                return thread;
            }));

    private ExecutorsRegistrar() {
    }
}
