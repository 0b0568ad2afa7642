package unnamed

/** Reads one value of an animation's JSON, scaled by the screen density. */
interface JsonValueParser {
    fun readPoint(reader: JsonReader, scale: Float): Any?
}
