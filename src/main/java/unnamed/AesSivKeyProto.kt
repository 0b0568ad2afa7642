/*
 * Creates, sets and parses AES-SIV key messages through static helpers over the SymmetricKeyProto
 * base. newBuilder's copy function makes a fresh message and copies the given one into it.
 */
package unnamed

/** The AES-SIV key message. */
class AesSivKeyProto private constructor() : SymmetricKeyProto() {

    companion object {
        @JvmStatic
        fun newBuilder(): ProtoBuilder =
            ProtoBuilder(AesSivKeyProto()) { message -> AesSivKeyProto().also { it.copyFrom(message as AesSivKeyProto) } }

        @JvmStatic
        fun setKeyValue(message: AesSivKeyProto, value: ProtoBytes) {
            message.assignKeyValue(value)
        }

        /** Malformed bytes throw [ProtoParseException]. */
        @JvmStatic
        fun parseFrom(bytes: ProtoBytes, registry: ProtoRegistry): AesSivKeyProto = AesSivKeyProto().also { it.mergeFrom(bytes) }
    }
}
