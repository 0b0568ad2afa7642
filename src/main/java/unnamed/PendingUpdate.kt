package unnamed

/** A settings update waiting for its fetch to finish. */
class PendingUpdate(@JvmField val client: UpdateClient)
