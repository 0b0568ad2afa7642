/*
 * Holds one preference value as a protobuf oneof: valueCase records which field number is set, and
 * value holds the boxed payload. Getters return the payload only when their case matches, and a
 * default otherwise. writeTo emits just the set field, with the wire encoding for its type.
 * parseFrom decodes those encodings through the same put helper, so the setters, builder copies
 * and parsing all keep case and value in step.
 */
package unnamed

/**
 * One preference value: a message with exactly one of its fields set, [getValueCase] telling which
 * (0 when none). Fields: 1 boolean, 2 float, 3 int32, 4 int64, 5 string, 6 string set, 7 double.
 */
class PreferenceValueProto private constructor(private var valueCase: Int, private var value: Any?) : ProtoMessage {

    fun getValueCase(): Int = valueCase

    /**
     * Each getter returns a zero-like default (false, 0 or an empty string) when another case is
     * set, instead of failing on the cast.
     */
    fun getBoolean(): Boolean = if (valueCase == BOOLEAN) value as Boolean else false
    fun getFloat(): Float = if (valueCase == FLOAT) value as Float else 0f
    fun getInteger(): Int = if (valueCase == INTEGER) value as Int else 0
    fun getLong(): Long = if (valueCase == LONG) value as Long else 0L
    fun getString(): String = if (valueCase == STRING) value as String else ""
    fun getDouble(): Double = if (valueCase == DOUBLE) value as Double else 0.0

    fun getStringSet(): StringSetProto =
        if (valueCase == STRING_SET) value as StringSetProto else StringSetProto.newBuilder().build() as StringSetProto

    override fun writeTo(output: CodedOutput) {
        when (valueCase) {
            BOOLEAN -> output.writeBool(BOOLEAN, value as Boolean)
            // Floats and doubles are written as their raw IEEE bits in fixed-width fields, so
            // negative zero and NaN bit patterns come back unchanged.
            FLOAT -> output.writeFixed32(FLOAT, java.lang.Float.floatToRawIntBits(value as Float))
            INTEGER -> output.writeInt32(INTEGER, value as Int)
            // The long is written as an unsigned varint of its bits, so a negative value such as
            // -1 still reads back unchanged through readVarint.
            LONG -> output.writeUInt64(LONG, value as Long)
            STRING -> {
                val bytes = (value as String).toByteArray(Charsets.UTF_8)
                output.writeBytes(STRING, ProtoBytes.copyOf(0, bytes.size, bytes))
            }
            STRING_SET -> {
                val bytes = (value as StringSetProto).toByteArray()
                output.writeBytes(STRING_SET, ProtoBytes.copyOf(0, bytes.size, bytes))
            }
            DOUBLE -> output.writeFixed64(DOUBLE, java.lang.Double.doubleToRawLongBits(value as Double))
        }
    }

    override fun serializedSize(schema: MessageSchema): Int = getSerializedSize()

    companion object {
        const val BOOLEAN = 1
        const val FLOAT = 2
        const val INTEGER = 3
        const val LONG = 4
        const val STRING = 5
        const val STRING_SET = 6
        const val DOUBLE = 7

        @JvmStatic
        fun newBuilder(): ProtoBuilder = ProtoBuilder(PreferenceValueProto(0, null)) {
            val message = it as PreferenceValueProto
            PreferenceValueProto(message.valueCase, message.value)
        }

        // Setting the case and the value together keeps them consistent; every setter and
        // parseFrom go through here.
        private fun PreferenceValueProto.put(case: Int, newValue: Any) {
            valueCase = case
            value = newValue
        }

        @JvmStatic
        fun setBoolean(message: PreferenceValueProto, value: Boolean) = message.put(BOOLEAN, value)

        @JvmStatic
        fun setFloat(message: PreferenceValueProto, value: Float) = message.put(FLOAT, value)

        @JvmStatic
        fun setInteger(message: PreferenceValueProto, value: Int) = message.put(INTEGER, value)

        @JvmStatic
        fun setLong(message: PreferenceValueProto, value: Long) = message.put(LONG, value)

        @JvmStatic
        fun setString(message: PreferenceValueProto, value: String) = message.put(STRING, value)

        @JvmStatic
        fun setDouble(message: PreferenceValueProto, value: Double) = message.put(DOUBLE, value)

        /** Sets the string set that [builder] builds. */
        @JvmStatic
        fun setStringSet(message: PreferenceValueProto, builder: ProtoBuilder) =
            message.put(STRING_SET, builder.build() as StringSetProto)

        @JvmStatic
        fun parseFrom(bytes: ByteArray): PreferenceValueProto {
            val reader = ProtoReader(bytes)
            val message = PreferenceValueProto(0, null)
            while (true) {
                val tag = reader.readTag()
                if (tag == 0) return message
                // A later field replaces an earlier one, as only one may be set.
                when (tag) {
                    // A tag combines the field number and the wire type. BOOLEAN shl 3 is 8
                    // (varint), FLOAT shl 3 or 5 is 21 (fixed32), and DOUBLE shl 3 or 1 is 57
                    // (fixed64). Any nonzero varint reads as true.
                    BOOLEAN shl 3 -> message.put(BOOLEAN, reader.readVarint() != 0L)
                    FLOAT shl 3 or 5 -> message.put(FLOAT, java.lang.Float.intBitsToFloat(reader.readFixed32()))
                    // toInt keeps only the low 32 bits, so -1 read as a 64-bit varint becomes -1
                    // again.
                    INTEGER shl 3 -> message.put(INTEGER, reader.readVarint().toInt())
                    LONG shl 3 -> message.put(LONG, reader.readVarint())
                    STRING shl 3 or 2 -> message.put(STRING, reader.readString())
                    STRING_SET shl 3 or 2 -> message.put(STRING_SET, StringSetProto.parseFrom(reader.readBytes()))
                    DOUBLE shl 3 or 1 -> message.put(DOUBLE, java.lang.Double.longBitsToDouble(reader.readFixed64()))
                    else -> reader.skipField(tag)
                }
            }
        }
    }
}
