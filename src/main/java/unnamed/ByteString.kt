package unnamed

/** An unchangeable run of bytes; [text] keeps the string it was made from, when there was one. */
class ByteString(@JvmField val data: ByteArray) {
    @JvmField
    var text: String? = null
}
