package unnamed

/** A screen injector factory of a fragment-kind screen, built with the component's module. */
class DigestFactory(@JvmField val module: AppModule, component: ComponentFactory, index: Int) :
    ScreenFactory(component, index)
