package unnamed

/** Hands out the factory that builders are made from, or null when there is none. */
interface BuilderFactoryProvider {
    fun provide(): Any?
}
