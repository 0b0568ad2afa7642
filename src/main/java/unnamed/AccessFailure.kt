package unnamed

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor

/** A constructor that could not be made accessible: constructing fails with message (kind 5). */
class AccessFailure(@JvmField val message: String, @JvmField val kind: Int) : ObjectConstructor<Any> {
    override fun construct(): Any = throw JsonIOException(message)
}
