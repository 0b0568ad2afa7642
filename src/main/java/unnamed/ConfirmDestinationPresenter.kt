package unnamed

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.MutableStateFlow

/** Keeps the destination picked on the confirm-destination map for the view attached to it. */
class ConfirmDestinationPresenter {
    private var view: Any? = null

    @JvmField
    var map: GoogleMap? = null

    /** The address of the last picked place. */
    @JvmField
    val addressUpdates = MutableStateFlow<String?>(null)

    /** The position of the last picked place. */
    @JvmField
    val locationUpdates = MutableStateFlow<LatLng?>(null)

    fun attach(view: Any?) {
        this.view = view
    }

    fun attachedView(): Any? = view
}
