package unnamed

import com.google.android.gms.maps.model.LatLng
import com.aldania.client.connection.responseModels.DriverFirebaseModel
import com.aldania.client.connection.responseModels.rentalPackageModel.PackageDetail
import com.aldania.client.drawer.rentalRideConfirm.RentalRideConfirmFragment

/**
 * The rental confirm screen's view model: the pickup and ride time handed over from the rental
 * screen, the agencies with their packages (navigationAdapter) and the package chosen with its
 * price.
 */
class FragmentPresenter(val session: Session, val connect: ApiService) : BaseRequestPresenter(session, connect) {
    var pickupAddress = ""
    var pickupLatLng: LatLng? = null
    val isRideNow = ObservableBoolean(true)
    /** The ride time as sent for a later ride; typeText shows it. */
    var _rideDateLabel = ""
    var scheduledDate = ""
    var scheduledTime = ""
    val typeText = ObservableString("")
    /** The vehicle type the packages are asked for. */
    var typeSlug = ""

    /** The agencies of rental/agent-package; each shows once the ETA of its nearest driver is known. */
    var navigationAdapter: NavigationAdapter? = null
    val etaLoading = ObservableBoolean(true)
    /** Drivers near the pickup that the screen's LocationObserver has seen, by id, read under the fragment's lock. */
    val nearbyDrivers: Map<String, DriverFirebaseModel>
        get() = (getNavigator() as? RentalRideConfirmFragment)?.activeTimer?.drivers ?: emptyMap()

    /** The package whose price was asked last (rental/eta) and the agency it belongs to. */
    var packageId: Int? = null
    var packageSlug: String? = null
    var packageType: String? = null
    var packageDetail: PackageDetail? = null
    /** The priced package's slug, which RentalPricingCallback hands the fragment as its packageType: the package marked. */
    val selectedSlug: String? get() = packageType

    /**
     * Agency slug to its price text for the chosen package, plus "extraDistance" and
     * "extraPackage" (the rates beyond the package).
     */
    val rideParams = HashMap<String, String>()

    /** True while a booking (request/create) is in flight; the book button is ignored meanwhile. */
    var isBooking = false
    val promoState = ObservableBoolean(false)
    var promoCode = ""

    val selectedPackage: PackageDetail? get() = packageDetail
    val apiService: ApiService get() = connect
    /** The vehicle type, as rental/eta takes it. */
    val city: String get() = typeSlug

    fun setRideParams(params: HashMap<*, *>) {
        rideParams.clear()
        params.forEach { (key, value) -> rideParams[key.toString()] = value.toString() }
    }
}
