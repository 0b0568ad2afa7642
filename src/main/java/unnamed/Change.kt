package unnamed

/**
 * One change that a view raises: kind 1 a child added, 2 removed, 3 changed, 5 the view's value.
 * node is the new data and oldNode the data before; name the child (null for a value change) and
 * prevName the child before it, when known.
 */
class Change(
    @JvmField val kind: Int,
    @JvmField val node: StateMap?,
    @JvmField val name: ChildKey?,
    @JvmField val prevName: ChildKey?,
    @JvmField val oldNode: StateMap?
)
