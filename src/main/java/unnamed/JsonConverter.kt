package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Gson behind the argument order the app calls it with: the class first, then the JSON text. */
class JsonConverter {
    private val gson = Gson()

    fun <T> fromJson(type: Class<T>, json: String?): T = gson.fromJson(json, type)

    fun parse(json: String?, type: TypeToken<*>): Any? = gson.fromJson(json, type.type)

    fun toJson(value: Any?): String = gson.toJson(value)
}
