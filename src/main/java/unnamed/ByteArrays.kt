package unnamed

object ByteArrays {
    /** A new array with the bytes of [bytes] from [from] until [to]. */
    @JvmStatic
    fun copyRange(from: Int, to: Int, bytes: ByteArray): ByteArray = bytes.copyOfRange(from, to)
}
