package unnamed

/** A symmetric key message: version (field 1) and key_value (2). */
abstract class SymmetricKeyProto : ProtoMessage {

    private var version = 0
    private var keyValue = ProtoBytes.copyOf(0, 0, ByteArray(0))

    fun version(): Int = version

    fun keyValue(): ProtoBytes = keyValue

    internal fun assignKeyValue(value: ProtoBytes) {
        keyValue = value
    }

    /** Fields left at their defaults (0, empty) are not written. */
    override fun writeTo(output: CodedOutput) {
        if (version != 0) output.writeUInt32(1, version)
        if (keyValue.size != 0) output.writeBytes(2, keyValue)
    }

    override fun serializedSize(schema: MessageSchema): Int = getSerializedSize()

    internal fun copyFrom(other: SymmetricKeyProto) {
        version = other.version
        keyValue = other.keyValue
    }

    /** Reads the fields of [bytes] into this message; fields it does not know are skipped. */
    internal fun mergeFrom(bytes: ProtoBytes) {
        val reader = ProtoReader(bytes.toByteArray())
        while (true) {
            val tag = reader.readTag()
            when (tag) {
                0 -> return
                1 shl 3 -> version = reader.readVarint().toInt()
                2 shl 3 or 2 -> {
                    val value = reader.readBytes()
                    keyValue = ProtoBytes.copyOf(0, value.size, value)
                }
                else -> reader.skipField(tag)
            }
        }
    }
}
