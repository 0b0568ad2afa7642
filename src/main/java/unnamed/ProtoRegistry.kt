package unnamed

/** The extensions a message parse may read. The key messages here have none, so there is one empty registry. */
class ProtoRegistry private constructor() {
    companion object {
        private val EMPTY = ProtoRegistry()

        @JvmStatic
        fun instance(): ProtoRegistry = EMPTY
    }
}
