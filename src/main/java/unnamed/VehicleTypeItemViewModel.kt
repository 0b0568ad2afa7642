package unnamed

import com.aldania.client.connection.responseModels.VehicleTypes
import com.aldania.client.drawer.outStation.OutStationFrag
import com.aldania.client.drawer.rental.RentalFrag
import com.aldania.client.drawer.typeSelection.TypeSelectionFragment

/** One vehicle type row: its name and picture, and whether it is the chosen type. */
class VehicleTypeItemViewModel {
    var item: VehicleTypes.Types? = null
    var adapter: VehicleTypeAdapter? = null
    var select = ObservableBoolean(false)
    var img = ObservableString("")
    var name = ObservableString("")

    /** Makes this row's type the chosen one, on the list and on the screen's presenter. */
    fun onTypeSelected() {
        val slug = item?.slug ?: return
        val holder = adapter ?: return
        holder.adapter.selectedType = slug
        holder.adapter.notifyDataSetChanged()
        (holder.navigator as? TypeSelectionFragment)?.getViewModel()?.vehicleSlug = slug
        (holder.navigator as? OutStationFrag)?.getOutStationViewModel()?.typeSlug = slug
        (holder.navigator as? RentalFrag)?.getRentalViewModel()?.typeSlug = slug
    }
}
