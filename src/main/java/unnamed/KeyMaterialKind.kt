package unnamed

/** What kind of key material a serialized key holds, with the number its wire form gives it. */
enum class KeyMaterialKind(private val value: Int) {
    SYMMETRIC(1);

    fun number(): Int = value
}
