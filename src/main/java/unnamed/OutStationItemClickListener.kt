/*
 * Handles a tap on one search result. It copies that outstation's drop address and id into the
 * parent outstation screen's view model, and its location as well when both coordinates exist. It
 * then requests the outstation rental types if the network is available, or shows the no-internet
 * dialog if not, and finally dismisses the list.
 */
package unnamed

import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.aldania.client.connection.responseModels.OutstationModel
import com.aldania.client.drawer.outStation.OutStationFrag
import java.util.Locale

class OutStationItemClickListener(
    val adapter: SearchAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val item = adapter.items[position] as OutstationModel
        val listFragment = adapter.fragment
        if (listFragment.isAdded) {
            val outStationFrag = listFragment.requireParentFragment() as OutStationFrag
            if (outStationFrag.isAdded) {
                val d = outStationFrag.getOutStationViewModel().dropAddressState
                d.set(item.drop)
                outStationFrag.getOutStationViewModel().selectedRegion = item.id.toString()
                // The location is replaced only when both latitude and longitude are non-null;
                // otherwise the previous currentLatLng stays.
                if (item.dropLat != null && item.dropLng != null) {
                    outStationFrag.getOutStationViewModel().currentLatLng =
                        LatLng(item.dropLat!!, item.dropLng!!)
                }
                outStationFrag.getOutStationViewModel()
                val viewModel = outStationFrag.getOutStationViewModel()
                val nav = viewModel.getNavigator() as OutStationFrag
                // A navigator that is not added gives no context, and then neither the request nor
                // the dialog happens.
                val ctx = if (nav.isAdded) nav.requireContext() else null
                if (ctx != null) {
                    if (AppUtils.isNetworkAvailable(ctx)) {
                        viewModel.connection.getRentalTypes(
                            viewModel.headers,
                            "OUTSTATION".lowercase(Locale.ROOT)
                        ).enqueue(RentalTypesCallback(viewModel))
                    } else {
                        AppUtils.showMessageDialog(
                            (viewModel.getNavigator() as OutStationFrag).getActivityOrNull(),
                            viewModel.getTranslationModel().getTxt_NoInternet_title()
                        )
                    }
                }
            }
            // Runs whenever the list fragment is added, even if the parent screen is not; a
            // detached list does nothing at all.
            listFragment.dismiss()
        }
    }
}
