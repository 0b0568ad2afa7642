package unnamed

import android.util.ArrayMap
import androidx.camera.core.impl.CameraCaptureCallback
import java.util.concurrent.Executor

/** Session capture callbacks, each with the executor it is called on. */
class CaptureCallbackRegistry {
    @JvmField
    val callbacks = HashSet<CameraCaptureCallback>()

    @JvmField
    val executors = ArrayMap<CameraCaptureCallback, Executor>()
}
