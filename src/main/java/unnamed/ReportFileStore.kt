package unnamed

import java.io.File

/** Where crash reports are kept: regular, priority and native report folders. */
class ReportFileStore(@JvmField val reportsDir: Any?, @JvmField val priorityReportsDir: Any?, @JvmField val nativeReportsDir: Any?) {

    companion object {
        /** The files as a list; empty when there are none (null). */
        @JvmStatic
        fun toList(files: Array<File>?): List<File> = files?.toList() ?: emptyList()
    }
}
