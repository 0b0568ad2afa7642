package unnamed

/** One API item mapped for its owner; kind picks how the owner reads it. */
class ItemMapper(@JvmField val kind: Int, @JvmField val owner: ItemMapperOwner, @JvmField val item: ApiObject)
