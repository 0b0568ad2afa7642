package unnamed

import com.google.gson.TypeAdapterFactory
import com.google.gson.ToNumberPolicy
import com.google.gson.TypeAdapter
import com.google.gson.internal.bind.NumberTypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * JSON adapter for floating point numbers; kind 1 reads and writes doubles, kind 2 floats. JSON
 * null maps to null both ways; NaN and infinities are left to the writer, which rejects them
 * unless it is lenient.
 */
class NumberAdapter(@JvmField val kind: Int) : TypeAdapter<Number>() {

    override fun read(reader: JsonReader): Number? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val value = reader.nextDouble()
        return if (kind == 1) value else value.toFloat()
    }

    override fun write(writer: JsonWriter, value: Number?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        if (kind == 1) {
            writer.value(value.toDouble())
        } else {
            writer.value(if (value is Float) value else value.toFloat())
        }
    }

    companion object {
        /** Factory for java.lang.Number fields, which keeps the parsed text as a lazily parsed number. */
        @JvmField
        val numberFactory: TypeAdapterFactory = NumberTypeAdapter.getFactory(ToNumberPolicy.LAZILY_PARSED_NUMBER)
    }
}
