package unnamed

/** Stores [value] under [key], or removes the key when [value] is null, then hands [state] to [store]. */
suspend fun PreferenceEditTask(value:Any?,
    key: LabelValue, store: PreferenceStore, state: PreferencesState )
{
    when {
       value!=null->state.set(key,value)
       else-> {
           // Only the removal path checks frozen here. A non-null value goes straight to set.
           if (state.frozen.get()) {
               throw IllegalStateException("Do mutate preferences once returned to DataStore.")
           }
           state.preferencesMap.remove(key)
       }
   }

    // The state is applied whether the key was stored or removed.
    PreferenceStore.applyState(store,state)

}
