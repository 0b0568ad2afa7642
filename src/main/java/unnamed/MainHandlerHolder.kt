/*
 * Creates Handlers whose messages are marked asynchronous where the platform allows it, reaching
 * hidden entry points through reflection. The init block builds one such handler for the main
 * looper inside runCatching, so a reflective failure there yields null instead of failing object
 * initialization.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import java.lang.reflect.Constructor

object MainHandlerHolder {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        val mainDispatcher: HandlerWrapper? =
            kotlin.runCatching { HandlerWrapper(createMainHandler(android.os.Looper.getMainLooper())) }.getOrNull()
    }

    // Async handler via createAsync on API 28+, else via the (Looper, Callback, boolean) constructor when present
    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            // createAsync is static, hence the null receiver. Reflection exceptions from this
            // branch, including a missing method, propagate to the caller.
            return android.os.Handler::class.java.getDeclaredMethod(
                "createAsync", android.os.Looper::class.java
            ).invoke(null, looper) as android.os.Handler
        }

        val declaredConstructor: Constructor<Handler>
        try {
            declaredConstructor = android.os.Handler::class.java.getDeclaredConstructor(
                android.os.Looper::class.java,
                android.os.Handler.Callback::class.java,
                java.lang.Boolean.TYPE,
            )
        } catch (e: NoSuchMethodException) {
            // Without the hidden constructor, the handler falls back to an ordinary one whose
            // messages are not asynchronous.
            return android.os.Handler(looper)
        }
        // The arguments are the looper, no callback, and async set to true.
        return declaredConstructor.newInstance(
            looper, null, true
        )
    }
}
