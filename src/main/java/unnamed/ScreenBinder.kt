package unnamed

/**
 * The members injector of one screen of [presenter]'s component, at place [index] among the
 * screens of its kind. It injects as the component's screen factories do.
 */
open class ScreenBinder(@JvmField val presenter: ComponentFactory, @JvmField val index: Int) : Binder {
    override fun inject(instance: Any?) {
        FragmentFactory(presenter, index).create(instance).inject(instance)
    }
}
