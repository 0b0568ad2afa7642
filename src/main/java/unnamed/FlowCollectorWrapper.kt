/*
 * Wraps a downstream collector and reshapes each incoming value before passing it on, with the
 * reshaping chosen by the mode fixed at construction. In mode 0, an update without a hardware
 * folding feature emits nothing. In any other mode, every preferences snapshot emits exactly one
 * StringRequest.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences as PreferencesState
import kotlinx.coroutines.flow.FlowCollector as FlowCollector2
import unnamed.FoldObserver as CallbackExecutor

class FlowCollectorWrapper<DATA>(
    val collector: FlowCollector2<DATA>,
    val source: Any?,
    val mode: Int
) : FlowCollector2<DATA> {

    // Mode 0 passes on the first folding feature of an update; any other mode passes on a stored string value
    override suspend fun emit(data: DATA) {
        when (mode) {
            0 -> {
                data as WindowLayoutFeatures
                // The source is only type-checked here. A mismatch throws ClassCastException
                // before anything is emitted.
                source as CallbackExecutor

                val foldingFeature =
                    data.displayFeatures.firstOrNull { it is HardwareFoldingFeature } as? HardwareFoldingFeature
                if (foldingFeature != null) {
                    collector.emit(foldingFeature as DATA)
                }
            }
            else -> {
                data as PreferencesState
                source as SettingsStore

                // A missing key gives null, which is still wrapped and emitted.
                val requestBody =
                    data.get(AppUtils.stringKey).let { StringRequest(it as String?) }
                collector.emit(requestBody as DATA)
            }
        }
    }
}
