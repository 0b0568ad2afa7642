package unnamed

/** Makes the [Binder] of one screen. */
interface BinderFactory {
    fun create(screen: Any?): Binder
}
