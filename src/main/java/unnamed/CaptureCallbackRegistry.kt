package unnamed

import android.util.ArrayMap
import java.util.concurrent.Executor

/** Session capture callbacks, each with the executor it is called on. */
class CaptureCallbackRegistry {
    @JvmField
    val callbacks = HashSet<SessionCallback>()

    @JvmField
    val executors = ArrayMap<SessionCallback, Executor>()
}
