package unnamed

/** The one store of session data that request id generators share. */
class SessionStore private constructor() {
    companion object {
        @JvmField
        val INSTANCE = SessionStore()
    }
}
