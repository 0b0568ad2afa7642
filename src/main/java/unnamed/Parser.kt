package unnamed

import java.io.IOException

/** Reads one value of an animation's JSON, with lengths multiplied by scale. */
interface Parser {
    @Throws(IOException::class)
    fun parse(reader: JsonReader, scale: Float): Any?
}
