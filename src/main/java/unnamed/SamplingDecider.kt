package unnamed

import kotlin.coroutines.CoroutineContext
import unnamed.AnalyticsEventSink as EventSink

/**
 * Decides whether sampling is on: a local setting wins over a remote one, and when
 * sampling is enabled a random value drawn once per process is compared with the sample rate.
 */
class SamplingDecider(
  val remoteConfig: RemoteConfig,
  val localConfig: LocalConfig,
  val flagSource: FlagSource,
  val eventSink: EventSink,
  val requestContext: CoroutineContext,
) : SamplingDecision {

  /**
   * Drawn from [0, 1) once per process.
   */
  companion object {
    // Drawn once so every decision in the same process agrees
    val randomValue: Double = Math.random()
  }

  suspend fun shouldSample(): Boolean {
    // Fetch latest flag state
    flagSource.fetchFlags()

    // With neither a local nor a remote setting, sampling stays enabled.
    var enabled = true
    val local: Boolean? = flagSource.localSettings.enabled()
    if (local != null) {
      enabled = local
    } else {
      val remote: Boolean? = flagSource.remoteSettings.enabled()
      if (remote != null) {
        enabled = remote
      }
    }

    if (!enabled) {
      return false
    }
    val sampleRate: Double = flagSource.sampleRate()
    // Example: a rate of 0.25 samples about a quarter of processes. A rate of 1.0 always samples.
    return randomValue <= sampleRate
  }
}
