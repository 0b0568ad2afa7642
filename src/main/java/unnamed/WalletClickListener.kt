package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.aldania.client.drawer.wallet.WalletFragment

/** The wallet screen's back button: goes up, or closes the activity at the start of the graph. */
class WalletClickListener(val fragment: WalletFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!fragment.findNavController().navigateUp()) fragment.requireActivity().finish()
    }
}
