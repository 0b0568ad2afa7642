/*
 * Wraps a string and delegates equality, hash and toString to it, so two instances with the same
 * text are equal keys.
 */
package unnamed

class LabelValue(val value: String) {

    override fun equals(other: Any?): Boolean {
        return if (other is LabelValue) value == other.value else false
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}
