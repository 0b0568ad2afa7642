package unnamed

/** The one store of session data that request id generators share. */
class SessionStore private constructor() {
    /** The id of the session that the last session update named; null before any. */
    @Volatile
    var currentSessionId: String? = null

    companion object {
        @JvmField
        val INSTANCE = SessionStore()
    }
}
