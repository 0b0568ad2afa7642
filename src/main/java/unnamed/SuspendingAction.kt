/*
 * Writes text into the owner's preferences DataStore through one updateData call, and any
 * IOException from the write is caught and dropped.
 */
package unnamed

import java.io.IOException
import unnamed.SettingsStore as ActionOwner

class SuspendingAction(val owner: ActionOwner, val text: String) {
    suspend fun run() {
        try {
            val dataStore =
                with(ActionOwner) { owner.context.dataStore }
            val preferenceUpdater =
                PreferenceUpdater(text, null)
            dataStore.updateData(PreferencesEditor(preferenceUpdater, null))
        } catch (done: IOException) {
            done.toString()
        }
    }
}
