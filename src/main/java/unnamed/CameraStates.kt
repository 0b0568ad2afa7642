package unnamed

/** The states of a CameraDeviceManager, kept as ints from 1; ordinal gives the 0-based position. */
object CameraStates {
    const val INITIALIZED = 1
    const val CLOSING = 2
    const val OPENED = 3
    const val PENDING_OPEN = 4
    const val OPENING = 5
    const val RELEASING = 6
    const val REOPENING_QUIRK = 7
    const val REOPENING = 8
    const val CONFIGURED = 9
    const val RELEASED = 10

    private val NAMES = arrayOf(
        "INITIALIZED", "CLOSING", "OPENED", "PENDING_OPEN", "OPENING",
        "RELEASING", "REOPENING_QUIRK", "REOPENING", "CONFIGURED", "RELEASED",
    )

    @JvmStatic
    fun name(state: Int): String = NAMES.getOrElse(state - 1) { "null" }

    /** 1 gives 0. */
    @JvmStatic
    fun ordinal(state: Int): Int = state - 1
}
