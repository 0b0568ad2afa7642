/*
 * Describes a physical fold or hinge by its bounds, its type and its state, and rejects bounds
 * that are empty or that start away from both the top and left window edges. Equality, hashing and
 * the string form all use the same three values, and isSeparatingFold is derived from type and
 * state.
 */
package unnamed

import android.graphics.Rect as FoldBounds
import androidx.window.layout.FoldingFeature.State as ErrorCreator

class HardwareFoldingFeature(
    val bounds: FoldBounds,
    val type: ErrorAdapter,
    val state: ErrorCreator
) {
    init {
        // Throws only when both sides are zero, so a zero-width vertical line such as Rect(500, 0,
        // 500, 1000) is accepted.
        if (bounds.width() == 0 && bounds.height() == 0) {
            throw IllegalArgumentException("Bounds must be non zero")
        }
        // Throws only when both left and top are nonzero: Rect(0, 300, 1000, 300) passes, but
        // Rect(10, 20, 30, 40) throws.
        if (bounds.left != 0 && bounds.top != 0) {
            throw IllegalArgumentException("Bounding rectangle must start at the top or left window edge for folding features")
        }
    }

    /**
     * A hinge always separates. A fold separates only when the state is HALF_OPENED.
     */
    val isSeparatingFold: Boolean
        get() = type == ErrorAdapter.TYPE_HINGE ||
                (type == ErrorAdapter.TYPE_FOLD && state == ErrorCreator.HALF_OPENED)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Compares exact runtime classes, so a subclass instance is never equal to this one, and a
        // null other falls through to false here.
        if (HardwareFoldingFeature::class.java != other?.javaClass) {
            return false
        }
        other as HardwareFoldingFeature
        if (bounds != other.bounds) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (state != other.state) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var hash = bounds.hashCode()
        hash = hash * 31 + type.hashCode()
        hash = hash * 31 + state.hashCode()
        return hash
    }

    override fun toString(): String {
        return (HardwareFoldingFeature::class.java.simpleName
                + " { " + "$bounds, type=$type"
                + ", state=" + state + " }")
    }
}
