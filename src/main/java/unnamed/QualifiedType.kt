package unnamed

/** A type together with the annotation that tells apart instances of that type. */
data class QualifiedType(val qualifier: Class<out Annotation>, val type: Class<*>)
