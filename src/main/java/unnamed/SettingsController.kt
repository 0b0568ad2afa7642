package unnamed

/**
 * What the settings load works with: the parser, the cache file, the app identity and context,
 * the current settings (an AtomicReference) and the task that waiters get the settings from (an
 * AtomicReference to a TaskCompletionSource).
 */
class SettingsController(
    @JvmField val context: Any?,
    @JvmField val parser: Any?,
    @JvmField val cacheFile: Any?,
    @JvmField val identity: Any?,
    @JvmField val settings: Any?,
    @JvmField val settingsTask: Any?
)
