package unnamed

/** Settings fetched from a server; null where the server gave none. */
interface RemoteConfig {
    fun enabled(): Boolean?
}
