package unnamed

import java.io.File

/**
 * A store backed by the file that [produceFile] gives. At most one store may be active per file:
 * the absolute paths of the active files are kept in [activeFiles], guarded by [LOCK].
 */
class SuspendOwner(@JvmField val produceFile: () -> File) {

    companion object {
        @JvmField
        val LOCK = Any()

        @JvmField
        val activeFiles: MutableSet<String> = LinkedHashSet()
    }
}
