/*
 * Supplies a view model on demand as a zero-argument function, picking the fragment type and the
 * view-model class from kind.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.aldania.client.base.BaseFragment
import com.aldania.client.drawer.outStation.outstationSearchPlace.OutStationSearchFragment
import com.aldania.client.drawer.wallet.WalletFragment

class FragmentViewModelInitializer(
    val fragment: BaseFragment<*, *>,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        // A kind of 0 expects a WalletFragment, and any other value expects an
        // OutStationSearchFragment, so pairing a kind with the wrong fragment ends in a
        // ClassCastException.
        return when (kind) {
            0 -> {
                val walletFragment = fragment as WalletFragment
                // ViewModelProvider returns the instance already stored for this fragment if there
                // is one, so repeated invokes give the same object; a null navigator throws at the
                // !!.
                ViewModelProvider(walletFragment, walletFragment.navigator!!)
                    .get(WalletViewModel::class.java)
            }
            else -> {
                val outStationSearchFragment = fragment as OutStationSearchFragment
                val viewModelFactory: OutStationResponseHandler =
                    ViewModelProvider(
                        outStationSearchFragment,
                        outStationSearchFragment.backHandler!!
                    )
                        .get(OutStationResponseHandler::class.java)

                viewModelFactory
            }
        }
    }
}
