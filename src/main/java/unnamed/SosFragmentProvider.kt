/*
 * Acts as a zero-argument supplier for SosFragment, chosen by kind. Kind 0 returns the fragment's
 * arguments, or throws an IllegalStateException naming the fragment when they are null.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.aldania.client.drawer.sos.SosFragment
import kotlin.jvm.internal.Lambda

/**
 * Supplies the fragment's arguments (kind 0) or its view model (any other kind).
 */
class SosFragmentProvider(
    @JvmField val fragment: SosFragment,
    @JvmField val kind: Int
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val target: Fragment = fragment
                return target.arguments
                    ?: throw IllegalStateException("Fragment $target has null arguments")
            }
            else -> {
                // The provider is scoped to the fragment, so repeated calls return the same
                // SosViewModel while its store lives.
                return ViewModelProvider(fragment, fragment.vmProviderFactory).get(SosViewModel::class.java)
            }
        }
    }
}
