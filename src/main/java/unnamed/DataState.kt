package unnamed

/** A store that holds [value]. */
class DataState(@JvmField val value: Any?) : StoreState()
