/*
 * Passes failures and data to ErrorReporter.reportFailures and suspends until it returns.
 */
package unnamed

suspend fun reportAll(failures: List<Part>, data: SocketManagerData) {
    ErrorReporter.reportFailures(failures, data)
}
