package unnamed

/** An item that CollectListCoroutine adds to its target list: a kind and a value. */
class CollectedItem(@JvmField val kind: Int, @JvmField val value: Any?)
