package unnamed

/** One of the parts a [CompositeModel] is made of. */
interface ModelPart
