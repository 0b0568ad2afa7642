package unnamed

import android.content.Intent

/** Handles an intent. */
interface IntentHandler {
    fun handleIntent(intent: Intent)
}
