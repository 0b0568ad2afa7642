package unnamed

/**
 * Details of a session.
 *
 * @property sessionId The ID of a session
 * @property firstSessionId The ID of the first session in a sequence of sessions
 * @property sessionIndex The index of a session within a [sequence][firstSessionId] of sessions
 * @property sessionStartTimestampUs The start timestamp of the session
 */
data class SessionDetails(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val sessionStartTimestampUs: Long
)
