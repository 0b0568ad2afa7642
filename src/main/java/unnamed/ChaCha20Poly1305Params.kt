package unnamed

/** The ChaCha20-Poly1305 key format message. It has no fields, so every instance writes no bytes. */
class ChaCha20Poly1305Params private constructor() : ProtoMessage {

    override fun writeTo(output: CodedOutput) {
    }

    override fun serializedSize(schema: MessageSchema): Int = 0

    companion object {
        private val DEFAULT = ChaCha20Poly1305Params()

        @JvmStatic
        fun defaultInstance(): ChaCha20Poly1305Params = DEFAULT

        /** Fields it does not know are skipped; malformed bytes throw [ProtoParseException]. */
        @JvmStatic
        fun parseFrom(bytes: ProtoBytes, registry: ProtoRegistry): ChaCha20Poly1305Params {
            val reader = ProtoReader(bytes.toByteArray())
            while (true) {
                val tag = reader.readTag()
                if (tag == 0) return ChaCha20Poly1305Params()
                reader.skipField(tag)
            }
        }
    }
}
