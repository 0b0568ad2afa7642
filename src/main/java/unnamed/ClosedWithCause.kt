/*
 * A failure state holding an optional cause; two instances are equal exactly when their causes are
 * equal.
 */
package unnamed

public class ClosedWithCause(@JvmField public val cause: Throwable?) : FailureState() {

    override fun equals(other: Any?): Boolean =
        other is ClosedWithCause && cause == other.cause

    override fun hashCode(): Int =
        cause.hashCode()

    override fun toString(): String =
        "Closed($cause)"
}
