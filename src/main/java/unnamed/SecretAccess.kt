package unnamed

/** The token that a caller shows to read a key's secret bytes. */
class SecretAccess private constructor() {
    companion object {
        @JvmField
        val TOKEN = SecretAccess()
    }
}
