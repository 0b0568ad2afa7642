/*
 * Runs one of several actions on a RegisterFragment chosen by id: ids 0 and 1 both open the app
 * settings screen, and any other id fetches the RegisterViewModel through the fragment's
 * vmProviderFactory.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.aldania.client.loginOrSignup.register.RegisterFragment

class RegisterFragmentLambda(
    val fragment: RegisterFragment,
    val id: Int
) : Function0<Any> {
    override fun invoke(): Any = when (id) {
        0 -> {
            // requireContext throws when the fragment is detached, so ids 0 and 1 must run while
            // it is attached.
            val requireContext : Context = fragment.requireContext()
            AppUtils.openAppSettings(requireContext)
        }
        1 -> {
            val requireContext : Context = fragment.requireContext()
            AppUtils.openAppSettings(requireContext)
        }
        else -> {
            val vmProviderFactory : UseCaseStateHolder = fragment.vmProviderFactory
            ViewModelProvider(fragment, vmProviderFactory).get(RegisterViewModel::class.java)
        }
    }
}
