package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Preferences by key. Once [frozen] is set the state has been handed back to its store and is
 * not to be changed.
 */
class PreferencesState(val preferencesMap: MutableMap<LabelValue, Any>, startFrozen: Boolean) {

    /** An empty state. */
    constructor(startFrozen: Boolean) : this(LinkedHashMap(), startFrozen)

    val frozen = AtomicBoolean(startFrozen)
}
