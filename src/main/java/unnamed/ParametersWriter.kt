package unnamed

/** Writes key parameters as a key template. */
interface ParametersWriter {
    fun serializeParameters(parameters: KeyParameters): KeyTemplateSerialization
}
