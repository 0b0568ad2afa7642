/*
 * Holds the three fields of a key template and writes them as a protobuf message. Each field left
 * at its default is skipped, so an all-default template writes no bytes. A Builder starts from
 * those defaults, collects the fields, and build() turns them into an instance whose fields cannot
 * change.
 */
package unnamed

/** A key template message: type_url (field 1), value (2, the parameters' message) and output_prefix_type (3). */
class KeyTemplateProto private constructor(
    private val typeUrl: String,
    private val value: ProtoBytes,
    private val outputPrefixType: OutputPrefixType
) : ProtoMessage {

    fun typeUrl(): String = typeUrl

    fun value(): ProtoBytes = value

    fun outputPrefixType(): OutputPrefixType = outputPrefixType

    /** Fields left at their defaults (empty, UNKNOWN_PREFIX) are not written. */
    override fun writeTo(output: CodedOutput) {
        if (typeUrl.isNotEmpty()) {
            val url = typeUrl.toByteArray(Charsets.UTF_8)
            // The URL's UTF-8 bytes are wrapped whole (offset 0 to their full length) and written
            // as length-delimited field 1.
            output.writeBytes(1, ProtoBytes.copyOf(0, url.size, url))
        }
        if (value.size != 0) output.writeBytes(2, value)
        // The prefix type goes out as its enum number; number 0 is the default and is omitted, so
        // such a template writes only fields 1 and 2.
        if (outputPrefixType.number() != 0) output.writeUInt32(3, outputPrefixType.number())
    }

    override fun serializedSize(schema: MessageSchema): Int = getSerializedSize()

    class Builder internal constructor() {
        private var typeUrl = ""
        // Starts as an empty byte string, so writeTo drops field 2 unless setValue supplies bytes.
        private var value = ProtoBytes.copyOf(0, 0, ByteArray(0))
        private var outputPrefixType = OutputPrefixType.UNKNOWN_PREFIX

        // Setters return the builder so calls chain; no value is checked before writeTo.
        fun setTypeUrl(typeUrl: String): Builder = apply { this.typeUrl = typeUrl }

        fun setValue(value: ProtoBytes): Builder = apply { this.value = value }

        fun setOutputPrefixType(outputPrefixType: OutputPrefixType): Builder =
            apply { this.outputPrefixType = outputPrefixType }

        fun build(): KeyTemplateProto = KeyTemplateProto(typeUrl, value, outputPrefixType)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
