package unnamed

/** What a [Wrapper] holds. */
interface Container
