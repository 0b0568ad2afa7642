/*
 * Holds a navigation destination id together with optional NavOptions and an optional argument
 * Bundle, and gives it value-based equality, hashing and a debug string. Because Bundle does not
 * compare contents in equals, argument bundles are compared and hashed value by value over their
 * keys.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavOptions

class NavRequest(val destinationId: Int) {
    var navOptions: NavOptions? = null
    var arguments: Bundle? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other !is NavRequest) {
            return false
        }
        if (destinationId != other.destinationId) {
            return false
        }
        if (navOptions != other.navOptions) {
            return false
        }
        // Identical bundle references, or both null, end the check as equal.
        if (arguments == other.arguments) {
            return true
        }
        // Reached only when the references differ, so a null bundle here means the other one is
        // not null.
        if (arguments == null) {
            return false
        }
        // Only this bundle's keys are walked; a key absent from the other bundle reads as null
        // there and is compared as null.
        val keys = arguments!!.keySet() ?: return false
        for (key in keys) {
            val value = arguments?.get(key)
            val nextValue = other.arguments?.get(key)
            if (value != nextValue) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        var result = destinationId
        // Folds the id, then navOptions (0 when null), then each argument value in key iteration
        // order. Example: id 5 with no options and no arguments gives 31 * 5 + 0 = 155.
        result = 31 * result + if (navOptions != null) navOptions!!.hashCode() else 0
        if (arguments != null) {
            val keys = arguments!!.keySet()
            if (keys != null) {
                for (key in keys) {
                    val argHash = arguments?.get(key)?.hashCode() ?: 0
                    result = 31 * result + argHash
                }
            }
        }
        return result
    }

    /**
     * Prints the id in hex and the options, but never the arguments; id 255 with no options gives
     * "NavRequest(0xff)".
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(javaClass.simpleName)
        sb.append("(0x")
        sb.append(Integer.toHexString(destinationId))
        sb.append(")")
        if (navOptions != null) {
            sb.append(" navOptions=")
            sb.append(navOptions)
        }
        return sb.toString()
    }
}
