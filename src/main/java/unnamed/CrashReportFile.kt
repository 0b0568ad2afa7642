package unnamed

import java.io.File

/** A crash report kept on disk: its name and its file. */
class CrashReportFile(@JvmField val fileName: String, @JvmField val file: File)
