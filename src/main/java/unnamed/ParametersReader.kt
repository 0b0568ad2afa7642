package unnamed

/** Reads key parameters back from a key template. */
interface ParametersReader {
    fun parseParameters(serialization: KeyTemplateSerialization): KeyParameters
}
