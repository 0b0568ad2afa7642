package unnamed

/** A result that names the [source] it came from. */
class SourceResult(@JvmField val source: ResultSource?)
