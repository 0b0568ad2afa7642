package unnamed

/** Empties a list that it is handed. */
interface ListResetter {
    fun clearList(list: Any?)
}
