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

    /**
     * Sets [key] to [value]; a null value removes the key, and a set is stored as an unchangeable
     * copy. Throws once [frozen] is set.
     */
    operator fun set(key: LabelValue, value: Any?) {
        check(!frozen.get()) { "Do not mutate preferences once returned to DataStore." }
        when (value) {
            null -> preferencesMap.remove(key)
            is Set<*> -> preferencesMap[key] = java.util.Collections.unmodifiableSet(value.toSet())
            else -> preferencesMap[key] = value
        }
    }
}
