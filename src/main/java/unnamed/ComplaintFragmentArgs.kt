/*
 * Reads the complaint screen's navigation arguments from a Bundle, and falls back to a default for
 * each key that is absent.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class ComplaintFragmentArgs(
    val mode: Int,
    val requestId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ComplaintFragmentArgs {
            bundle.classLoader = ComplaintFragmentArgs::class.java.classLoader
            val mode = if (bundle.containsKey("mode")) {
                bundle.getInt("mode")
            } else {
                0
            }
            // A present key holding a null string is rejected with IllegalArgumentException; only
            // an absent key gets the default literal.
            val requestId = if (bundle.containsKey("request_id")) {
                bundle.getString("request_id")
                    ?: throw IllegalArgumentException("Argument \"request_id\" is marked as non-null but was passed a null value.")
            } else {
                "a"
            }
            return ComplaintFragmentArgs(mode, requestId)
        }
    }
}
