/*
 * Gives the untyped ResultContract a typed permission-request form: each call is forwarded to the
 * wrapped contract, and its answer is cast to a map from permission name to granted flag.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/** ResultContract's several-permissions kind (1) with its input and result typed. */
class PermissionRequester(kind: Int) : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    private val contract = ResultContract(kind)

    override fun createIntent(context: Context, input: Array<String>): Intent = contract.createIntent(context, input)

    @Suppress("UNCHECKED_CAST")
    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> =
        contract.parseResult(resultCode, intent) as Map<String, Boolean>

    /**
     * A null answer from the wrapped contract stays null, which tells the launcher that the system
     * prompt must be shown.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getSynchronousResult(context: Context, input: Array<String>): SynchronousResult<Map<String, Boolean>>? =
        contract.getSynchronousResult(context, input) as SynchronousResult<Map<String, Boolean>>?
}
