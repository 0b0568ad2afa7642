package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.aldania.client.drawer.wallet.WalletFragment

/** System back on the wallet screen: waits while the wallet loads, else goes up. */
class WalletBackCallback(val fragment: WalletFragment, val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (fragment.getViewModel().loading.value == true) return
        if (!fragment.findNavController().navigateUp()) fragment.requireActivity().finish()
    }
}
