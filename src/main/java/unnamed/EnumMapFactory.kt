package unnamed

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap

/** Makes an empty EnumMap for type, whose first type argument must be the enum class (kind 2). */
class EnumMapFactory(@JvmField val kind: Int, @JvmField val type: Type) : ObjectConstructor<Any> {
    override fun construct(): Any {
        if (type is ParameterizedType) {
            val keyType = type.actualTypeArguments[0]
            if (keyType is Class<*>) {
                @Suppress("UNCHECKED_CAST")
                return EnumMap<Nothing, Any?>(keyType as Class<Nothing>)
            }
        }
        throw JsonIOException("Invalid EnumMap type: $type")
    }
}
