package unnamed

/** Event types of database changes, by number. */
object EventTypes {
    /** Whether a change of type actual is of type expected. */
    @JvmStatic
    fun matches(actual: Int, expected: Int): Boolean = actual == expected
}
