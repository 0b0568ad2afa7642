package unnamed

import com.google.gson.internal.ObjectConstructor
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.concurrent.ConcurrentSkipListMap

/**
 * The kind picks the role. As an object constructor, 23 makes a LinkedHashSet, 24 a
 * ConcurrentSkipListMap and any other kind a LinkedHashMap. As a byte converter (kind 17) bytes
 * become an InputStream over them.
 */
class SetFactory(@JvmField val kind: Int) : ObjectConstructor<Any>, ByteDataConverter {

    override fun construct(): Any {
        return when (kind) {
            23 -> LinkedHashSet<Any?>()
            24 -> ConcurrentSkipListMap<Any, Any?>()
            else -> LinkedHashMap<Any?, Any?>()
        }
    }

    override fun wrapBuffer(bytes: ByteArray): Any = ByteArrayInputStream(bytes)

    override fun getBufferClass(): Class<*> = InputStream::class.java
}
