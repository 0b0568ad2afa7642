package unnamed

/** What a primitive registry is built from: its constructors and its wrappers. */
class RegistryBuilder(
    @JvmField val constructors: Map<ConstructorIndex, PrimitiveConstructor>,
    @JvmField val wrappers: Map<Class<*>, PrimitiveWrapper>
)
