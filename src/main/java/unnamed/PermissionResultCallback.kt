package unnamed

import androidx.activity.result.ActivityResultCallback

/**
 * The answer to a runtime permission prompt. Kind 6 is the login's POST_NOTIFICATIONS prompt:
 * whether granted or not, login goes on; a refusal only leaves notifications off.
 */
class PermissionResultCallback(val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
    }
}
