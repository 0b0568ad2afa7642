package unnamed

/** Something a Listener is attached to. */
interface ServiceOwner
