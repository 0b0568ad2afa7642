package unnamed

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton

/**
 * The binding of layout fragment_trip_address_change (built as PickupLayoutBinding): the search
 * results (m2), the my-location button (n2), the pin at the map's centre (cross, also pickupDot),
 * the confirm and clear buttons, the search box and its results card.
 */
abstract class BindingBase(
    bindingComponent: Any?,
    root: View,
    @JvmField val m2: RecyclerView,
    @JvmField val n2: ImageView,
    @JvmField val cross: ImageView,
    @JvmField val confirmButton: MaterialButton,
    @JvmField val clearButton: ImageView,
    @JvmField val searchEditText: EditText,
    @JvmField val searchResultsCard: CardView
) : ViewDataBinding(bindingComponent, root, 7) {

    val pickupDot: ImageView get() = cross

    @JvmField
    var mViewModel: TripAddressChangeViewModel? = null
}

/** Another name the code gives the binding of fragment_trip_address_change. */
typealias FragmentTripAddressChangeBinding = BindingBase
