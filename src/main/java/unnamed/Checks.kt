package unnamed

object Checks {
    /** Throws IllegalStateException with message (when given) unless condition holds. */
    @JvmStatic
    fun checkState(message: String?, condition: Boolean) {
        if (!condition) {
            throw if (message != null) IllegalStateException(message) else IllegalStateException()
        }
    }

    /** Throws IllegalArgumentException with message unless condition holds. */
    @JvmStatic
    fun checkArgument(message: String, condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException(message)
        }
    }

    /** Returns a size or offset in pixels, which must not be negative. */
    @JvmStatic
    fun checkDimension(value: Int): Int {
        if (value < 0) {
            throw IllegalArgumentException()
        }
        return value
    }

    /** Returns value, or throws NullPointerException with message when it is null. */
    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String): T {
        if (value == null) {
            throw NullPointerException(message)
        }
        return value
    }
}
