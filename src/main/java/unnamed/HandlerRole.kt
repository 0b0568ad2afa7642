package unnamed

/** A role [SharedHandler] takes on that asks for no member of its own. */
interface HandlerRole
