package unnamed

/**
 * Equality and hashCode depend only on sessionId.
 */
data class SessionDetails(val sessionId: String)
