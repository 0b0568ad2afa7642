package unnamed

import java.security.GeneralSecurityException

/** A key known only by its serialized form; a primitive for it is made from that form. */
class KeyCreateRequest(@JvmField val serialization: SerializedKey) : CryptoKey() {

    override val idRequirement: Int?
        get() = serialization.idRequirement

    companion object {
        /** A RAW key must have no id and any other key must have one, since its prefix is made from it. */
        @JvmStatic
        fun validate(serialization: SerializedKey) {
            val raw = serialization.outputPrefixType == OutputPrefixType.RAW
            if (raw && serialization.idRequirement != null) {
                throw GeneralSecurityException("A key with output prefix type RAW must have no id")
            }
            if (!raw && serialization.idRequirement == null) {
                throw GeneralSecurityException("A key with output prefix type " + serialization.outputPrefixType + " needs an id")
            }
        }
    }
}
