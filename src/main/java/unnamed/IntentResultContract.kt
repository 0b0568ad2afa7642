package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult

/**
 * Input and result are untyped, so each subclass must cast its input and callers must cast the
 * parsed result.
 */
abstract class IntentResultContract : ActivityResultContract<Any?, Any?>() {

    /**
     * Builds the intent that starts the activity for the given input.
     */
    abstract override fun createIntent(context: Context, input: Any?): Intent

    /**
     * Turns the activity's result code and returned intent into the result value.
     */
    abstract override fun parseResult(resultCode: Int, intent: Intent?): Any?

    /**
     * Returns a result without launching the activity, or null when the activity
     * must be started. By default this always returns null.
     */
    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? {
        // Null makes callers launch the activity through createIntent.
        return null
    }

}
