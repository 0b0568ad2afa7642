package unnamed

/** An output of a surface processor node, by type (TypeNames names it). */
class ProcessorOutput(@JvmField val type: Int)
