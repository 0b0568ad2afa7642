package unnamed

/** The JSON converter that callers share. */
object JsonProvider {
    @JvmField
    val mapper = JsonConverter()
}
