package unnamed

/** Builds the names the app joins from two parts: a socket event for a user, a phone number from its code and digits. */
object CameraStateNames {
    fun keyFor(prefix: String?, suffix: Any?): String = StringHelper.concat(prefix, suffix)

    fun concat(first: String?, second: String?): String = StringHelper.concat(first, second)

    /** The ordinal of an enum constant kept as an int, where 1 is the first constant: 1 gives 0. */
    @JvmStatic
    fun ordinalOf(value: Int): Int = value - 1

    /** The error for an element that is not of the expected type: takes that element from the iterator and gives a ClassCastException. */
    fun castFailure(iterator: Iterator<*>): ClassCastException {
        iterator.next()
        return ClassCastException()
    }
}
