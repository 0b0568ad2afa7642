package unnamed

/** An event waiting to be handed to its listeners by an [EventDispatcher]. */
open class PendingEvent
