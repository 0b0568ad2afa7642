package unnamed

/** The scope a [CompositeModel] runs its work in. */
interface ModelScope
