package unnamed

/**
 * A preferences store over [delegate] (the [FileBackedStore] that keeps its file); kind is the
 * number the code makes it with (18). [current] is the state last applied to it.
 */
class PreferenceStore(@JvmField val delegate: Any?, @JvmField val kind: Int) {

    @Volatile
    @JvmField
    var current: PreferencesState? = null

    companion object {
        /** Applies [state] to [store]: the state is frozen and becomes the store's current one. */
        @JvmStatic
        fun applyState(store: PreferenceStore, state: PreferencesState) {
            state.frozen.set(true)
            store.current = state
        }
    }
}
