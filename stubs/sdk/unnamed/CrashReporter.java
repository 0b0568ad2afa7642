// Stand-in for Firebase Crashlytics, as the code names it (unnamed.CrashReporter).
package unnamed;

import android.util.Log;

/** Records non-fatal exceptions; the stand-in writes them to the log. */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    /** Where recorded exceptions go: the current session and its writer. */
    public final ReportManager reportManager = new ReportManager();

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("CrashReporter", "non-fatal", throwable);
    }
}
