package unnamed

/** Parameters of a database query; index is the ordering its children are sorted by. */
class QueryParams(@JvmField val index: NodeIndex) {
    /** Whether the query is the plain one: children in key order, the only parameter a query has here. */
    fun isDefault(): Boolean = index == KeyIndex.instance
}
