package unnamed

import java.util.concurrent.atomic.AtomicReference

object ByteBufferHelper {
    /** A scratch array that buffer copies may reuse. */
    @JvmField
    val BUFFER_REF: AtomicReference<ByteArray?> = AtomicReference()
}
