package unnamed

/** Turns a byte array into the data form that a loader hands on, and names that form. */
interface ByteDataConverter {
    fun wrapBuffer(bytes: ByteArray): Any
    fun getBufferClass(): Class<*>
}
