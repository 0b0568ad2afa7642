package unnamed

import androidx.camera.core.CameraState

/**
 * A public camera state by number: 1 pending open, 2 opening, 3 open, 4 closing, 5 closed; with
 * the error that caused it, if any.
 */
class CameraStateValue(@JvmField val state: Int, private val stateError: StateError?) : CameraState() {

    override fun getType(): Type = when (state) {
        1 -> Type.PENDING_OPEN
        2 -> Type.OPENING
        3 -> Type.OPEN
        4 -> Type.CLOSING
        else -> Type.CLOSED
    }

    override fun getError(): StateError? = stateError

    override fun equals(other: Any?): Boolean =
        other is CameraState && other.type == type && other.error == stateError

    override fun hashCode(): Int = 31 * type.hashCode() + (stateError?.hashCode() ?: 0)

    override fun toString(): String = "CameraState{type=$type, error=$stateError}"
}
