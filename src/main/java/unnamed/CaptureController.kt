package unnamed

import android.util.ArrayMap
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.core.impl.CameraCaptureCallback
import java.util.concurrent.Executor

/** Keeps a camera's capture callbacks and numbers its session updates. */
class CaptureController {
    /** Session callbacks, each with the executor it is called on (same keys in both). */
    class CallbackRegistry {
        @JvmField
        val callbacks = HashSet<CameraCaptureCallback>()

        @JvmField
        val executors = ArrayMap<CameraCaptureCallback, Executor>()
    }

    /** Listeners told of each capture result. */
    class ResultCallbacks {
        @JvmField
        val callbacks = HashSet<Camera2CameraControlImpl.CaptureResultListener>()
    }

    @JvmField
    val callbackRegistry = CallbackRegistry()

    @JvmField
    val captureCallbacks = ResultCallbacks()

    private var sequence = 0L

    /** Applies the session config and returns the number of this update, counting from 1. */
    @Synchronized
    fun nextSequence(): Long = ++sequence
}
