package unnamed

/** A key in its serialized form: the key type's URL, the key message's bytes, and how its output is prefixed. */
class SerializedKey private constructor(
    val typeUrl: String,
    val value: ProtoBytes,
    val keyMaterialType: KeyMaterialKind,
    val outputPrefixType: OutputPrefixType,
    val idRequirement: Int?
) {
    companion object {
        @JvmStatic
        fun create(
            typeUrl: String,
            value: ProtoBytes,
            keyMaterialType: KeyMaterialKind,
            outputPrefixType: OutputPrefixType,
            idRequirement: Int?
        ): SerializedKey = SerializedKey(typeUrl, value, keyMaterialType, outputPrefixType, idRequirement)
    }
}
