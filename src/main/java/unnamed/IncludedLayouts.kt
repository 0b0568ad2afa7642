package unnamed

/**
 * Holds the parts a view can take whole children from. Kind 8: writes the writes seen from the
 * view's path (a [ViewCache] of kind 11), cache the view's cache, serverNode a complete server node
 * when one is known.
 */
class IncludedLayouts(
    @JvmField val writes: ViewCache,
    @JvmField val cache: ViewCache,
    @JvmField val serverNode: FieldVisibility?,
    @JvmField val kind: Int
)
