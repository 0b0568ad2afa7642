package unnamed

/**
 * The log environment an application reports in.
 */
enum class LogEnvironment {
    LOG_ENVIRONMENT_PROD,
}
