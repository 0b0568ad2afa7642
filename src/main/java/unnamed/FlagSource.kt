package unnamed

/** Where sampling flags come from: local and remote settings and the sample rate. */
interface FlagSource {
    val localSettings: LocalConfig
    val remoteSettings: RemoteConfig

    /** Brings the remote settings up to date. */
    suspend fun fetchFlags()

    /** The share of processes to sample, from 0.0 to 1.0. */
    fun sampleRate(): Double
}
