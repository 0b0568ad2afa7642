package unnamed

/** The sending of crash reports; MultiCallback (other kinds) deletes each report file once sent. */
class CrashReportTask
