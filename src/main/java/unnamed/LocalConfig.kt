package unnamed

/** Settings that the app sets itself; null where it set none. A local setting wins over a remote one. */
interface LocalConfig {
    fun enabled(): Boolean?
}
