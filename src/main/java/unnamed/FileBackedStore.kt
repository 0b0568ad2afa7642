package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * A data store kept in one file. Only one store may be active for a file at a time: its path is
 * in activeFiles from the first file() until the store ends. States go downstream through
 * downstreamFlow; the last is a FinalState.
 */
class FileBackedStore(
    private val produceFile: () -> File,
    @JvmField val initTasks: List<Any?>,
    @JvmField val corruptionHandler: Any?,
    @JvmField val scope: CoroutineScope
) {
    @JvmField
    val downstreamFlow: Channel<Any?> = Channel(Channel.CONFLATED)

    private var storeFile: File? = null

    /** The store's file; the first call registers its path, and fails if another store has it. */
    fun file(): File {
        storeFile?.let { return it }
        val file = produceFile()
        synchronized(activeFilesLock) {
            val path = file.absolutePath
            check(!activeFiles.contains(path)) {
                "There are multiple DataStores active for the same file: $path"
            }
            activeFiles.add(path)
        }
        storeFile = file
        return file
    }

    companion object {
        @JvmField
        val activeFiles: MutableSet<String> = LinkedHashSet()

        @JvmField
        val activeFilesLock: Any = Any()
    }
}
