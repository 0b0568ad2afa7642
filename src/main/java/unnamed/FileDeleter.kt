package unnamed

import java.io.File

/** Deletes stored reports; fileStore is where they are. */
class FileDeleter(@JvmField val fileStore: ReportFileStore) {

    companion object {
        @JvmStatic
        fun deleteAll(files: List<File>) {
            for (file in files) {
                file.delete()
            }
        }
    }
}
