package unnamed

import java.io.IOException

/** A pull reader over JSON text. */
interface JsonReader {
    /** The kind of the next token: [BEGIN_ARRAY], [BEGIN_OBJECT] or [NUMBER], or another. */
    @Throws(IOException::class)
    fun peekToken(): Int

    @Throws(IOException::class)
    fun beginArray()

    @Throws(IOException::class)
    fun endArray()

    @Throws(IOException::class)
    fun nextDouble(): Double

    /** Whether the array or object being read has another element. */
    @Throws(IOException::class)
    fun hasNext(): Boolean

    @Throws(IOException::class)
    fun skipValue()

    @Throws(IOException::class)
    fun beginObject()

    @Throws(IOException::class)
    fun endObject()

    @Throws(IOException::class)
    fun nextString(): String?

    @Throws(IOException::class)
    fun nextInt(): Int

    @Throws(IOException::class)
    fun nextBoolean(): Boolean

    /**
     * Reads the next name of an object and gives its place among [names], or -1 when it is none of
     * them (the name is then still to be skipped with [skipName]).
     */
    @Throws(IOException::class)
    fun selectName(names: CaptureHolder): Int

    @Throws(IOException::class)
    fun skipName()

    companion object {
        const val BEGIN_ARRAY = 1
        const val BEGIN_OBJECT = 3
        const val NUMBER = 7
    }
}
