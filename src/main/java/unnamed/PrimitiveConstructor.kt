package unnamed

/** Makes a primitive of primitiveClass from a key of keyClass. */
open class PrimitiveConstructor(@JvmField val keyClass: Class<*>, @JvmField val primitiveClass: Class<*>)
