package unnamed

import java.security.GeneralSecurityException

/** Maps a key's variant to the output prefix type of its serialized form, and back. */
object KeyParamsConverter {

    @JvmStatic
    fun toPrefixType(variant: KeyVariant): OutputPrefixType = when (variant) {
        KeyVariant.TINK -> OutputPrefixType.TINK
        KeyVariant.CRUNCHY -> OutputPrefixType.CRUNCHY
        KeyVariant.NO_PREFIX -> OutputPrefixType.RAW
    }

    /** LEGACY reads as CRUNCHY, which writes the same prefix; an unknown prefix type is refused. */
    @JvmStatic
    fun toVariant(outputPrefixType: OutputPrefixType): KeyVariant = when (outputPrefixType) {
        OutputPrefixType.TINK -> KeyVariant.TINK
        OutputPrefixType.CRUNCHY, OutputPrefixType.LEGACY -> KeyVariant.CRUNCHY
        OutputPrefixType.RAW -> KeyVariant.NO_PREFIX
        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.number())
    }
}
