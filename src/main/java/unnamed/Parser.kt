package unnamed

/** Reads one value of an animation's JSON, with lengths multiplied by scale. */
interface Parser {
    fun parse(reader: JsonReader, scale: Float): Any?
}
