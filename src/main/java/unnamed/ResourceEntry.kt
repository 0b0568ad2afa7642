package unnamed

/** A registered decoder: it reads dataClass and gives resourceClass. */
class ResourceEntry(@JvmField val dataClass: Class<*>, @JvmField val resourceClass: Class<*>)
