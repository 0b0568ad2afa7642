package unnamed

/**
 * Makes the instance of [component] under its [name] (kind 6): it hands the lookup to the
 * component's own factory.
 */
class WrappingFactory(@JvmField val kind: Int, @JvmField val name: String, @JvmField val component: ComponentSpec) :
    ComponentSource {

    override fun provideExecutor(provider: ComponentLookup): Any =
        (component.factory as ComponentSource).provideExecutor(provider)

    override fun registerWith(registrar: Registrar) {
        (component.factory as ComponentSource).registerWith(registrar)
    }
}
