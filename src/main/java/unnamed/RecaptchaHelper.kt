package unnamed

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth

/**
 * Gets reCAPTCHA tokens for a FirebaseAuth (ContinuationWrapper sets its fields). keyCache maps a
 * site key to the token last got for it, guarded by lock.
 */
class RecaptchaHelper(@JvmField val kind: Int) {
    @JvmField
    var lock: Any = Any()
    @JvmField
    var keyCache: HashMap<String, String> = HashMap()
    @JvmField
    var app: Any? = null
    @JvmField
    var auth: FirebaseAuth? = null
    @JvmField
    var clientProvider: ClientProvider? = null

    /**
     * The token for siteKey: the cached one unless forceRefresh. No reCAPTCHA client is in this
     * build, so a token never cached fails the task.
     */
    fun verify(siteKey: String?, forceRefresh: Boolean, action: RecaptchaAction?): Task<String> {
        if (!forceRefresh && siteKey != null) {
            val cached = synchronized(lock) { keyCache[siteKey] }
            if (cached != null) {
                return Tasks.forResult(cached)
            }
        }
        return Tasks.forException(IllegalStateException("No reCAPTCHA client for site key " + siteKey))
    }
}
