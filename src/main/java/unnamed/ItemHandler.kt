package unnamed

/** A role [TinkKeyAdapter] takes on that asks for no member of its own. */
interface ItemHandler
