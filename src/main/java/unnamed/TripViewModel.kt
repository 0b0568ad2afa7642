/*
 * Holds the observable text and flags that a trip screen binds to, most starting empty, false or
 * null. It also holds the current trip's RequestData and the ApiService that is handed to
 * BaseRequestViewModel. @JvmField turns each annotated property into a plain public field, so Java
 * and generated binding code read it without a getter; the private ones are reachable only inside
 * this class. Request outcomes arrive through the onSuccess and onFailure overrides.
 */
package unnamed

import androidx.databinding.ObservableField
import com.google.android.gms.maps.model.LatLng
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.RequestData
import retrofit2.Call

class TripViewModel(session: Session, mConnect: ApiService) :
        BaseRequestViewModel(session, mConnect) {

    /**
     * The same ApiService instance the base class receives, kept under its own name.
     */
    val connect = mConnect
    /**
     * Starts null, so code reading it must allow for that.
     */
    var tripData: RequestData.Data? = null
    @JvmField
    val pickupAddress = ObservableString("")
    @JvmField
    val dropAddress = ObservableString("")
    private val offerType = ObservableString("")
    @JvmField
    val vehicleType = ObservableString("")
    @JvmField
    val vehicleNumber = ObservableString("")
    @JvmField
    val requestNumber = ObservableString("")
    @JvmField
    val driverName = ObservableString("")
    @JvmField
    val driverPhoto = ObservableString("")
    @JvmField
    val driverRating = ObservableString("")
    val tripStartDate = ObservableString("")
    val tripStartTime = ObservableString("")
    @JvmField
    val fareText = ObservableString("")
    @JvmField
    val statusText = ObservableString("")
    @JvmField
    val cancelReason = ObservableString("")
    @JvmField
    val cancelledBy = ObservableString("")
    @JvmField
    val tripTitle = ObservableString("")
    private val vehicleColor = ObservableString("")
    val vehicleModel = ObservableString("")
    @JvmField
    val paymentText = ObservableString("")
    @JvmField
    val distanceText = ObservableString("")
    @JvmField
    val durationText = ObservableString("")
    private val etaText = ObservableString("")
    @JvmField
    val couponText = ObservableString("")
    @JvmField
    val noteText = ObservableString("")
    val isCompleted = BoolLiveData(false)
    val isLater = BoolLiveData(false)
    val promoText = ObservableString("")
    /**
     * Starts at -1, below any valid list index.
     */
    var selectedPosition = -1
    val contactText = ObservableString("")
    @JvmField
    val isCancelled = BoolLiveData(false)
    @JvmField
    val rideLabel = ObservableString("")
    private val rideLabelDate = ObservableString("")
    @JvmField
    val rideStatus = ObservableString("")
    @JvmField
    val hasRating = BoolLiveData(false)
    @JvmField
    val hasFare = BoolLiveData(false)
    /**
     * ObservableField without an initial value, so both start null and bindings must allow for a
     * missing LatLng.
     */
    val loadingTrip = ObservableField<LatLng>()
    val loadingDriver = ObservableField<LatLng>()
    val showRoute = BoolLiveData(false)
    @JvmField
    val showMap = BoolLiveData(false)
    @JvmField
    val mapTitle = ObservableString("")
    @JvmField
    val showDialog = BoolLiveData(false)
    @JvmField
    val showToast = BoolLiveData(false)
    @JvmField
    val errorText = ObservableString("")
    @JvmField
    val messageText = ObservableString("")
    @JvmField
    val isEnabled = BoolLiveData(false)
    @JvmField
    val startLocation = ObservableString("")
    @JvmField
    val endLocation = ObservableString("")
    @JvmField
    val hasPhoto = BoolLiveData(false)
    @JvmField
    val hasSignature = BoolLiveData(false)
    @JvmField
    val signatureUrl = ObservableString("")
    @JvmField
    val isVisible = BoolLiveData(false)
    @JvmField
    val isUploading = BoolLiveData(false)
    @JvmField
    val isSubmitted = BoolLiveData(false)
    @JvmField
    val hasDriver = BoolLiveData(false)
    @JvmField
    val serviceTaxText = ObservableString("")
    /**
     * The invoice binding reads these two, but the invoice screen fills neither, so the payment
     * mode stays empty and the base fare row follows only its own flag.
     */
    @JvmField
    val paymentMode = ObservableString("")
    @JvmField
    val hideBaseFare = BoolLiveData(false)

    /**
     * The cast throws ClassCastException for a non-null response that is not a BaseResponse; null
     * passes through the nullable cast.
     */
    override fun onSuccess(response: Any?) {
        val baseResponse = response as BaseResponse?

    }

    /**
     * Receives the failed Call and the ErrorResponse; no state in this class changes.
     */
    override fun onFailure(failedCall: Call<*>, error: ErrorResponse) {


    }


}
