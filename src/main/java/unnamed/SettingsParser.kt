package unnamed

/** Turns settings JSON into settings. The settings controller's parser carries the clock that expiry times are counted from. */
interface SettingsParser {
    /** The clock; a parser that keeps none gives null. */
    val clock: Any?
        get() = null
}
