package unnamed

/** Names the tag to log under, or null for none. */
interface TagProvider {
    fun getTag(): String?
}
