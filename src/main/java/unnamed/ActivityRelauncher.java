/*
 * Looks up reflective handles onto hidden Activity and ActivityThread members once, at class load,
 * along with a Handler on the main looper. Each lookup catches any Throwable and yields null, so
 * callers must null-check each handle before use. Static fields initialize in textual order, and
 * the method lookups read activityThreadClass. It must therefore stay declared above the fields
 * that use it, or every method handle would come out null.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection handles for relaunching an activity through its ActivityThread. A handle is null
 * where this API level lacks it.
 */
public final class ActivityRelauncher {
    private ActivityRelauncher() {
    }

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final Class<?> activityThreadClass = findActivityThreadClass();

    /** Activity.mMainThread. */
    public static final Field mainThreadField = findActivityField("mMainThread");

    /** Activity.mToken. */
    public static final Field tokenField = findActivityField("mToken");

    /** ActivityThread.performStopActivity(IBinder, boolean, String). */
    public static final Method performStopActivity3Params =
            findThreadMethod("performStopActivity", android.os.IBinder.class, boolean.class, String.class);

    /** ActivityThread.performStopActivity(IBinder, boolean). */
    public static final Method performStopActivity2Params =
            findThreadMethod("performStopActivity", android.os.IBinder.class, boolean.class);

    /** ActivityThread.requestRelaunchActivity, as API 26 and 27 have it. */
    public static final Method requestRelaunchActivityMethod = findRelaunchMethod();

    private static Class<?> findActivityThreadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findActivityField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            // setAccessible lets the private field be read; a failure here also yields null.
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findThreadMethod(String name, Class<?>... parameterTypes) {
        // Without the ActivityThread class, every method handle is null and no lookup is tried.
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findRelaunchMethod() {
        int sdk = android.os.Build.VERSION.SDK_INT;
        // Outside API 26 and 27 this handle is null even if a method of that name exists, because
        // its parameter list is only looked up for those two levels.
        if (sdk != 26 && sdk != 27) {
            return null;
        }
        return findThreadMethod("requestRelaunchActivity", android.os.IBinder.class, java.util.List.class,
                java.util.List.class, int.class, boolean.class, android.content.res.Configuration.class,
                android.content.res.Configuration.class, boolean.class, boolean.class);
    }
}
