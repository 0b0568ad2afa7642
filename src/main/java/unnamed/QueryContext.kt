package unnamed

/** A query on a database location: its path and the parameters (with the ordering index) it uses. */
class QueryContext(@JvmField val path: Any?, @JvmField val params: QueryParams)
