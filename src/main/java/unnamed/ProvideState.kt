package unnamed

/**
 * A Value that is provided later, once. Until then delegate is EMPTY (whose value is null) and
 * handler waits for the value.
 */
class ProvideState : Value {
    @JvmField
    var delegate: Value = EMPTY

    @JvmField
    var handler: ProviderHandler? = null

    override fun get(): Any? = delegate.get()

    companion object {
        @JvmField
        val EMPTY: Value = object : Value {
            override fun get(): Any? = null
        }
    }
}
