package unnamed

/** Parameters of a database query; index is the ordering its children are sorted by. */
class QueryParams(@JvmField val index: NodeIndex)
