package unnamed

/** A protocol buffer message. */
interface ProtoMessage {
    /** The size in bytes of the message as [schema] writes it. */
    fun serializedSize(schema: MessageSchema): Int

    /** Writes the message's fields to [output]. */
    fun writeTo(output: CodedOutput)

    /** The size in bytes of the message as [writeTo] writes it. */
    fun getSerializedSize(): Int = toByteArray().size

    /** The bytes that [writeTo] writes, held unchangeable. */
    fun toByteString(): ProtoBytes {
        val bytes = toByteArray()
        return ProtoBytes.copyOf(0, bytes.size, bytes)
    }

    /** The bytes that [writeTo] writes. */
    fun toByteArray(): ByteArray {
        val bytes = java.io.ByteArrayOutputStream()
        val output = CodedOutput(bytes, 4096)
        writeTo(output)
        output.flush()
        return bytes.toByteArray()
    }
}
