package unnamed

import kotlinx.coroutines.CoroutineScope as LaunchScope

/** Suspend block that runs the store's flow holder with a collector bound to the store. */
fun collectBlock(settingsStore: SettingsStore): suspend LaunchScope.() -> Unit = {
    val delegate = settingsStore.flowHolder
    val collector = CollectorAdapter(settingsStore, 2)
    delegate.runSuspended(collector)
}
