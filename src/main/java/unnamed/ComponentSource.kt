package unnamed

/** Makes a component's instance from the components it depends on, and registers encoders. */
interface ComponentSource {
    fun provideExecutor(provider: ComponentLookup): Any

    fun registerWith(registrar: Registrar)
}
