package unnamed

/** The registry key of a PrimitiveConstructor: its key class and its primitive class. */
data class ConstructorIndex(val keyClass: Class<*>, val primitiveClass: Class<*>)
