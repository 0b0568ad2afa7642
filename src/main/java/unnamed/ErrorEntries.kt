package unnamed

/** The text of one field's validation messages. */
object ErrorEntries {
    fun format(entry: Map.Entry<String, List<String>>): String = entry.value.joinToString("\n")
}
