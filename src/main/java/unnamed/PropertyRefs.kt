/*
 * Exposes a one-element KProperty array as a static JVM field, built from a PropertyReference2Impl
 * owned by PropertyRefs.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference2Impl
import kotlin.reflect.KProperty

class PropertyRefs {
    companion object {
        // property references backing the delegated properties
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(PropertyReference2Impl(PropertyRefs::class.java))
    }
}
