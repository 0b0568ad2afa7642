package unnamed

/** Runs [block] on [state] and marks the state it returns as frozen. */
suspend fun SuspendBlockWrapper(
    state: PreferencesState,
    block: suspend (PreferencesState) -> PreferencesState): PreferencesState {

    val result = block(state)
    // Once frozen, later removals through PreferenceEditTask throw.
    result.frozen.set(true)
    return result
}
