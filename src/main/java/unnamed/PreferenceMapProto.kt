/*
 * Encodes and decodes a name-to-value preference map in protobuf wire format. Each map entry
 * becomes its own length-delimited sub-message under field 1, built in a scratch buffer so that
 * its length is known before it is output. Parsing reverses this by reading each field-1 payload
 * with a nested reader. The builder copies the map, so a built message keeps its own entries, and
 * mutablePreferencesMap exposes that map for filling.
 */
package unnamed

import java.io.InputStream

/**
 * The stored preferences: a map from name to [PreferenceValueProto], written as field 1 entries
 * that each hold the name (field 1) and the value (field 2).
 */
class PreferenceMapProto private constructor(private val preferences: MutableMap<String, PreferenceValueProto>) :
    ProtoMessage {

    fun getPreferencesMap(): MutableMap<String, PreferenceValueProto> =
        java.util.Collections.unmodifiableMap(preferences)

    override fun writeTo(output: CodedOutput) {
        for ((name, value) in preferences) {
            // Each entry is encoded into its own buffer first, because a length-delimited field
            // needs its byte count before its payload.
            val entry = java.io.ByteArrayOutputStream()
            val entryOutput = CodedOutput(entry, 4096)
            val nameBytes = name.toByteArray(Charsets.UTF_8)
            entryOutput.writeBytes(1, ProtoBytes.copyOf(0, nameBytes.size, nameBytes))
            val valueBytes = value.toByteArray()
            entryOutput.writeBytes(2, ProtoBytes.copyOf(0, valueBytes.size, valueBytes))
            // Flushing pushes any bytes that entryOutput still holds into entry before they are
            // copied out.
            entryOutput.flush()
            val entryBytes = entry.toByteArray()
            output.writeBytes(1, ProtoBytes.copyOf(0, entryBytes.size, entryBytes))
        }
    }

    override fun serializedSize(schema: MessageSchema): Int = getSerializedSize()

    companion object {
        @JvmStatic
        fun newBuilder(): ProtoBuilder = ProtoBuilder(PreferenceMapProto(LinkedHashMap())) {
            PreferenceMapProto(LinkedHashMap((it as PreferenceMapProto).preferences))
        }

        /** The map of a message under construction, to put entries into. */
        @JvmStatic
        fun mutablePreferencesMap(message: PreferenceMapProto): MutableMap<String, PreferenceValueProto> =
            message.preferences

        /** Reads a whole message from [input]; malformed bytes throw ProtoParseException. */
        @JvmStatic
        @Throws(java.io.IOException::class)
        fun parseFrom(input: InputStream): PreferenceMapProto {
            val reader = ProtoReader(input)
            val map = LinkedHashMap<String, PreferenceValueProto>()
            while (true) {
                val tag = reader.readTag()
                if (tag == 0) return PreferenceMapProto(map)
                // Tag 10 is field 1 with wire type 2; any other tag is skipped, so unknown fields
                // do not stop parsing.
                if (tag != (1 shl 3 or 2)) {
                    reader.skipField(tag)
                    continue
                }
                val entry = ProtoReader(reader.readBytes())
                // An entry that lacks its name or its value keeps the empty name or the default
                // value. A later entry with the same name replaces the earlier one in the map.
                var name = ""
                var value = PreferenceValueProto.newBuilder().build() as PreferenceValueProto
                while (true) {
                    val entryTag = entry.readTag()
                    if (entryTag == 0) break
                    when (entryTag) {
                        1 shl 3 or 2 -> name = entry.readString()
                        2 shl 3 or 2 -> value = PreferenceValueProto.parseFrom(entry.readBytes())
                        else -> entry.skipField(entryTag)
                    }
                }
                map[name] = value
            }
        }
    }
}
