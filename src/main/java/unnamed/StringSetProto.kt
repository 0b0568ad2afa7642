/*
 * The message keeps its strings in a private list. A builder copies that list, addAllStrings
 * appends to it, and writeTo sends each string as field 1, length-delimited. parseFrom reads tags
 * and collects each field-1 string.
 */
package unnamed

/** A message holding a list of strings (field 1, repeated). */
class StringSetProto private constructor(private val strings: MutableList<String>) : ProtoMessage {

    /**
     * This is a read-only view of the live list, so later adds show through it.
     */
    fun getStringsList(): List<String> = java.util.Collections.unmodifiableList(strings)

    override fun writeTo(output: CodedOutput) {
        for (s in strings) {
            // Each string is written as UTF-8 bytes.
            val bytes = s.toByteArray(Charsets.UTF_8)
            output.writeBytes(1, ProtoBytes.copyOf(0, bytes.size, bytes))
        }
    }

    override fun serializedSize(schema: MessageSchema): Int = getSerializedSize()

    companion object {
        @JvmStatic
        fun newBuilder(): ProtoBuilder =
            ProtoBuilder(StringSetProto(ArrayList())) { StringSetProto(ArrayList((it as StringSetProto).strings)) }

        /** Adds every value, each of which must be a String. */
        @JvmStatic
        fun addAllStrings(message: StringSetProto, values: Iterable<*>) {
            for (value in values) {
                message.strings.add(value as String)
            }
        }

        @JvmStatic
        fun parseFrom(bytes: ByteArray): StringSetProto {
            val reader = ProtoReader(bytes)
            val message = StringSetProto(ArrayList())
            while (true) {
                val tag = reader.readTag()
                when {
                    // A tag of 0 ends the loop and returns what was read so far.
                    tag == 0 -> return message
                    // This is field 1 with wire type 2: (1 shl 3) or 2 = 10. Any other tag is
                    // skipped.
                    tag == (1 shl 3 or 2) -> message.strings.add(reader.readString())
                    else -> reader.skipField(tag)
                }
            }
        }
    }
}
