package unnamed

/** A screen injector factory of a dialog-kind screen, built with the component's module. */
class CipherFactory(@JvmField val module: AppModule, component: ComponentFactory, index: Int) :
    ScreenFactory(component, index)
