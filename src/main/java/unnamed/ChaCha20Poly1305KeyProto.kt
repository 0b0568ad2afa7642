package unnamed

/** The ChaCha20-Poly1305 key message. */
class ChaCha20Poly1305KeyProto private constructor() : SymmetricKeyProto() {

    companion object {
        /**
         * The builder starts from an empty message and builds by copying the message into a new
         * instance.
         */
        @JvmStatic
        fun newBuilder(): ProtoBuilder =
            ProtoBuilder(ChaCha20Poly1305KeyProto()) { message -> ChaCha20Poly1305KeyProto().also { it.copyFrom(message as ChaCha20Poly1305KeyProto) } }

        /**
         * Sets the key bytes on the given message in place, so it changes that message and makes
         * no copy.
         */
        @JvmStatic
        fun setKeyValue(message: ChaCha20Poly1305KeyProto, value: ProtoBytes) {
            message.assignKeyValue(value)
        }

        /** Malformed bytes throw [ProtoParseException]. */
        @JvmStatic
        fun parseFrom(bytes: ProtoBytes, registry: ProtoRegistry): ChaCha20Poly1305KeyProto = ChaCha20Poly1305KeyProto().also { it.mergeFrom(bytes) }
    }
}
