package unnamed

/** The process's transport runtime; [initialize] sets it up before any upload. */
class TransportRuntimeHolder(@JvmField val uploader: Uploader) {
    /** Sends the events held for a context; attemptNumber counts tries from 1. */
    fun interface Uploader {
        fun upload(context: TransportRequestContext, attemptNumber: Int)
    }

    companion object {
        @Volatile
        private var instance: TransportRuntimeHolder? = null

        @JvmStatic
        fun initialize(uploader: Uploader) {
            instance = TransportRuntimeHolder(uploader)
        }

        /** Throws IllegalStateException until [initialize] has run. */
        @JvmStatic
        fun getInstance(): TransportRuntimeHolder =
            instance ?: throw IllegalStateException("Not initialized!")
    }
}
