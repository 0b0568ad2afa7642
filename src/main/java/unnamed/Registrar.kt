package unnamed

/** Takes the encoders of types. */
interface Registrar {
    fun register(type: Class<*>, encoder: Any): Registrar
}
