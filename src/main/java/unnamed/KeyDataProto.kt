/*
 * Holds a key data message and writes it in protobuf wire form. writeTo emits only fields that
 * differ from their defaults, so an empty type URL, empty value or unset material type leaves that
 * field out. Instances come only from Builder, whose defaults are an empty string, empty bytes and
 * null.
 */
package unnamed

/** A key data message: type_url (field 1), value (2, the key's message) and key_material_type (3). */
class KeyDataProto private constructor(
    private val typeUrl: String,
    private val value: ProtoBytes,
    private val keyMaterialType: KeyMaterialKind?
) : ProtoMessage {

    fun typeUrl(): String = typeUrl

    fun value(): ProtoBytes = value

    fun keyMaterialType(): KeyMaterialKind? = keyMaterialType

    override fun writeTo(output: CodedOutput) {
        if (typeUrl.isNotEmpty()) {
            // A string goes on the wire as length-delimited bytes, so the URL is encoded as UTF-8
            // first; "ab" becomes two bytes under field 1.
            val url = typeUrl.toByteArray(Charsets.UTF_8)
            output.writeBytes(1, ProtoBytes.copyOf(0, url.size, url))
        }
        if (value.size != 0) output.writeBytes(2, value)
        if (keyMaterialType != null) output.writeUInt32(3, keyMaterialType.number())
    }

    override fun serializedSize(schema: MessageSchema): Int = getSerializedSize()

    class Builder internal constructor() {
        private var typeUrl = ""
        private var value = ProtoBytes.copyOf(0, 0, ByteArray(0))
        private var keyMaterialType: KeyMaterialKind? = null

        fun setTypeUrl(typeUrl: String): Builder = apply { this.typeUrl = typeUrl }

        fun setValue(value: ProtoBytes): Builder = apply { this.value = value }

        fun setKeyMaterialType(keyMaterialType: KeyMaterialKind): Builder =
            apply { this.keyMaterialType = keyMaterialType }

        fun build(): KeyDataProto = KeyDataProto(typeUrl, value, keyMaterialType)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
