package unnamed

import android.util.Log

/** A camera's attached use cases, by name, and its session config built from the active ones. */
class CameraController(private val cameraId: String) {
    /** The use cases in attach order. */
    class AttachState {
        @JvmField
        val useCaseStates = LinkedHashMap<String, UseCaseState>()
    }

    @JvmField
    val attachState = AttachState()

    /** The names of the use cases that the current session config covers. */
    var sessionUseCases: List<String> = emptyList()
        private set

    fun debugLog(message: String) {
        Log.d("Camera2CameraImpl", "{Camera@$cameraId} $message")
    }

    /** Rebuilds the session config from the active use cases. */
    fun updateSessionConfig() {
        sessionUseCases = attachState.useCaseStates.filterValues { it.active }.keys.toList()
    }
}
