package unnamed

/** The outcome of a settings update. */
interface UpdateResult
