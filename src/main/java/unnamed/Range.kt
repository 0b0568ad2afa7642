package unnamed

/** One end of a key range of a [TreeNode]: whether a key lies on the inner side of it. */
fun interface Range {
    fun contains(key: Any?): Boolean
}
