package unnamed

/**
 * A component that a registrar offers: what it provides, what it needs, when it is made
 * ([instantiation]), its [kind], the [factory] that makes it and the events it publishes.
 */
class ComponentSpec(
    @JvmField val name: String?,
    @JvmField val providedTypes: Set<Any>,
    @JvmField val dependencies: Set<Any>,
    @JvmField val instantiation: Int,
    @JvmField val kind: Int,
    @JvmField val factory: Any,
    @JvmField val publishedEvents: Set<Any>,
)
