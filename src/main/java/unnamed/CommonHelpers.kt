package unnamed

/** Small helpers shared by the generated code. */
object CommonHelpers {
    /** Registers [source] as the encoder of its own class. */
    @JvmStatic
    fun populateDefault(source: Any, registrar: Registrar) {
        registrar.register(source.javaClass, source)
    }

    /** The place of a proto value case (1 and up) in a case table. */
    @JvmStatic
    fun ordinalOf(valueCase: Int): Int = valueCase - 1
}
