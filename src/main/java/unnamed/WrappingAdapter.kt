package unnamed

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicLongArray

/**
 * JSON adapter built over another one. kind 1: an AtomicLong written as its value through [inner];
 * kind 2: an AtomicLongArray written as a JSON array of values through [inner]; kind 3: [inner]
 * made null-safe (JSON null and Kotlin null map to each other, anything else goes to [inner]).
 */
class WrappingAdapter<T>(inner: TypeAdapter<*>, @JvmField val kind: Int) : TypeAdapter<T>() {

    @Suppress("UNCHECKED_CAST")
    private val inner = inner as TypeAdapter<Any?>

    @Suppress("UNCHECKED_CAST")
    override fun read(reader: JsonReader): T? {
        return when (kind) {
            1 -> AtomicLong((inner.read(reader) as Number).toLong()) as T
            2 -> {
                val values = ArrayList<Long>()
                reader.beginArray()
                while (reader.hasNext()) {
                    values.add((inner.read(reader) as Number).toLong())
                }
                reader.endArray()
                val array = AtomicLongArray(values.size)
                for (i in values.indices) {
                    array.set(i, values[i])
                }
                array as T
            }
            else -> {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    null
                } else {
                    inner.read(reader) as T
                }
            }
        }
    }

    override fun write(writer: JsonWriter, value: T?) {
        when (kind) {
            1 -> inner.write(writer, (value as AtomicLong).get())
            2 -> {
                val array = value as AtomicLongArray
                writer.beginArray()
                for (i in 0 until array.length()) {
                    inner.write(writer, array.get(i))
                }
                writer.endArray()
            }
            else -> {
                if (value == null) {
                    writer.nullValue()
                } else {
                    inner.write(writer, value)
                }
            }
        }
    }
}
