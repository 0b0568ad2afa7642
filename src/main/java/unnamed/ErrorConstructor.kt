package unnamed

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor

/** A type that cannot be made (an interface or abstract class): constructing fails with message (kind 8). */
class ErrorConstructor(@JvmField val message: String, @JvmField val kind: Int) : ObjectConstructor<Any> {
    override fun construct(): Any = throw JsonIOException(message)
}
