package unnamed

/** Extras with no entries. */
object EmptyExtras : BaseExtras()
