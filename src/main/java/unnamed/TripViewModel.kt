package unnamed

import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.RequestData

/**
 * Holds the display state of one trip as observable fields, all starting empty or false.
 */
class TripViewModel(session: Session, mConnect: ApiService) :
        BaseRequestViewModel(session, mConnect) {

    /**
     * This is the same ApiService instance that is passed to the superclass.
     */
    val connect = mConnect
    var tripData: RequestData.Data? = null
    val pickupAddress = ObservableString("")
    val dropAddress = ObservableString("")
    private val offerType = ObservableString("")
    val vehicleType = ObservableString("")
    val vehicleNumber = ObservableString("")
    val requestNumber = ObservableString("")
    val driverName = ObservableString("")
    val driverPhoto = ObservableString("")
    val driverRating = ObservableString("")
    val tripStartDate = ObservableString("")
    val tripStartTime = ObservableString("")
    val fareText = ObservableString("")
    val statusText = ObservableString("")
    val cancelReason = ObservableString("")
    val cancelledBy = ObservableString("")
    val tripTitle = ObservableString("")
    private val vehicleColor = ObservableString("")
    val vehicleModel = ObservableString("")
    val paymentText = ObservableString("")
    val distanceText = ObservableString("")
    val durationText = ObservableString("")
    private val etaText = ObservableString("")
    val couponText = ObservableString("")
    val noteText = ObservableString("")
    val isCompleted = BoolLiveData(false)
    val isLater = BoolLiveData(false)
    val promoText = ObservableString("")
    /**
     * -1 lies outside every valid position.
     */
    var selectedPosition = -1
    val contactText = ObservableString("")
    val isCancelled = BoolLiveData(false)
    val rideLabel = ObservableString("")
    private val rideLabelDate = ObservableString("")
    val rideStatus = ObservableString("")
    val hasRating = BoolLiveData(false)
    val hasFare = BoolLiveData(false)
    /**
     * Unlike the other strings, these two start with no value instead of "".
     */
    val loadingTrip = ObservableString()
    val loadingDriver = ObservableString()
    val showRoute = BoolLiveData(false)
    val showMap = BoolLiveData(false)
    val mapTitle = ObservableString("")
    val showDialog = BoolLiveData(false)
    val showToast = BoolLiveData(false)
    val errorText = ObservableString("")
    val messageText = ObservableString("")
    val isEnabled = BoolLiveData(false)
    val startLocation = ObservableString("")
    val endLocation = ObservableString("")
    val hasPhoto = BoolLiveData(false)
    val hasSignature = BoolLiveData(false)
    val signatureUrl = ObservableString("")
    val isVisible = BoolLiveData(false)
    val isUploading = BoolLiveData(false)
    val isSubmitted = BoolLiveData(false)

    override fun onSuccess(response: Any?) {
        // A response of any other type fails here with ClassCastException. A null response passes
        // the cast.
        val baseResponse = response as BaseResponse?

    }

    /**
     * Failures are ignored, and no field is updated.
     */
    override fun onFailure(failedCall: ApiCall<*>, error: ErrorResponse) {


    }


}
