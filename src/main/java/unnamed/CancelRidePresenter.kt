/*
 * Holds a large set of bindable text fields and flags for a ride-cancel screen, and handles the
 * reply to its request. onSuccess converts the reply data through JsonParser into RequestData and
 * keeps the inner data in cancelData. It then sets cancelMessage from translationModel, depending
 * on whether the ride is a later ride that is not cancelled yet. Both callbacks clear loading
 * first. onFailure shows the error only when the error carries a message.
 */
package unnamed

import com.aldania.client.connection.BaseResponse
import androidx.databinding.ObservableField
import com.google.android.gms.maps.model.LatLng
import com.aldania.client.connection.responseModels.RequestData

import java.util.HashMap
import retrofit2.Call

class CancelRidePresenter(session: Session, val connect: ApiService) : BaseRequestPresenter(session, connect) {
    /**
     * Null until a reply with data arrives. Each later reply replaces it, with null when the
     * parsed RequestData has no inner data.
     */
    var cancelData: RequestData.Data? = null
    /**
     * Text fields start as empty strings; the BoolLiveData flags start false.
     */
    val pickupText = ObservableString("")
    val dropText = ObservableString("")
    val fareText = ObservableString("")
    val vehicleText = ObservableString("")
    val driverText = ObservableString("")
    val phoneText = ObservableString("")
    val statusText = ObservableString("")
    val etaText = ObservableString("")
    val distanceText = ObservableString("")
    val timeText = ObservableString("")
    val amountText = ObservableString("")
    val bookingIdText = ObservableString("")
    val originText = ObservableString("")
    val destinationText = ObservableString("")
    val remarksText = ObservableString("")
    val titleText = ObservableString("")
    val subtitleText = ObservableString("")
    val messageText = ObservableString("")
    val buttonText = ObservableString("")
    val cancelText = ObservableString("")
    val confirmText = ObservableString("")
    val reasonText = ObservableString("")
    val promoText = ObservableString("")
    val dateText = ObservableString("")
    val timeSlotText = ObservableString("")
    val cityText = ObservableString("")
    val agencyText = ObservableString("")
    val isCancelVisible = BoolLiveData(false)
    val isConfirmEnabled = BoolLiveData(false)
    val isLoadingShown = BoolLiveData(false)
    val isRideLater = BoolLiveData(false)
    val noteText = ObservableString("")
    var laterState = -1
    val laterText = ObservableString("")
    val isProgress = BoolLiveData(false)
    val isDialogShown = BoolLiveData(false)
    val hintText = ObservableString("")
    val nameText = ObservableString("")

    init {
        ObservableString("")
    }

    val contactText = ObservableString("")
    val isAirportRide = BoolLiveData(false)
    val isRoundTrip = BoolLiveData(false)
    /**
     * ObservableField is created without a value, so get() returns null until a LatLng is set.
     */
    val startLabel = ObservableField<LatLng>()
    val endLabel = ObservableField<LatLng>()
    val isSelected = BoolLiveData(false)
    val isChecked = BoolLiveData(false)
    val cancelMessage = ObservableString("")
    val isVisible = BoolLiveData(false)
    val isEnabled = BoolLiveData(false)
    val isExpanded = BoolLiveData(false)
    val couponText = ObservableString("")
    val rateText = ObservableString("")
    val hourText = ObservableString("")
    val isSubmitting = BoolLiveData(false)
    val isRefreshing = BoolLiveData(false)
    val isFailed = BoolLiveData(false)
    val isDone = BoolLiveData(false)
    val extraText = ObservableString("")
    val requestNumberText = ObservableString("")
    val vehicleNumberText = ObservableString("")
    val endDateText = ObservableString("")
    val endTimeText = ObservableString("")

    init {
        ObservableString("")
        ObservableString("")
    }

    val requestParams = HashMap<String, String>()

    override fun onSuccess(result: Any?) {
        val response = result as BaseResponse?
        loading.postValue(false)
        // A null response or null data changes nothing except the loading flag.
        if (response?.getData() != null) {
            // The untyped data is turned into JSON and parsed back as RequestData so its inner
            // data can be read.
            val data = (JsonParser().fromJson(RequestData::class.java, JsonParser().toJson(response.getData())) as RequestData).getData()
            cancelData = data
            // cancelData is the same object as data here. The cancel-ride text is chosen only when
            // isLater is 1 and isCancelled is not 1; e.g. isLater 1 with isCancelled 0 gives the
            // cancel text. isLater 0, isCancelled 1, or null data gives the confirm text plus the
            // "Trip cancelled" message.
            if (data != null && data.isLater() == 1 && cancelData?.isCancelled() != 1) {
                cancelMessage.set(translationModel.getTxt_cancel_ride())
            } else {
                cancelMessage.set(translationModel.getTxt_confirm())
                navigator.showMessage("Trip cancelled", null)
            }
        }
    }

    override fun onFailure(call: Call<*>, error: ErrorResponse) {
        loading.postValue(false)
        // Shows nothing if the error carries no message.
        error.message?.let { navigator.showMessage(it, null) }
    }
}
