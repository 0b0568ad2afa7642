package unnamed

/** Asks its factories in order; the first that knows a class answers. */
class CompositeInfoFactory : InfoFactory {
    @JvmField
    var factories: Array<InfoFactory?> = emptyArray()
}
