package unnamed

import com.aldania.client.connection.TranslationModel
import com.aldania.client.connection.responseModels.RequestData
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * What one completed ride row (RideHistoryItemBinding) shows: text1 the request number, text3 the
 * date, text5 the time, text6 the vehicle, text7 the driver's rating, text11 the driver's name,
 * text12 the vehicle number, pickupText and cancelText the pickup and the drop (or a rental's
 * package), fareText the amount paid. A tap on the row opens its invoice through host; the dispute
 * button (shown unless a dispute is already open) files a complaint about the ride.
 */
class HistoryItemClickHandler(
    val request: RequestData.Data,
    val host: HistoryViewHolder,
    val listener: (RequestData.Data) -> Unit
) {
    val translation: TranslationModel? = host.navigator.viewModel.let {
        try { it.translationModel } catch (e: UninitializedPropertyAccessException) { null }
    }
    val text1 = ObservableString(request.requestNumber ?: "")
    val text3 = ObservableString(format(request.tripStartTime, "MMM dd, yyyy"))
    val text5 = ObservableString(format(request.tripStartTime, "hh:mm a"))
    val text6 = ObservableString((request.vehical_type ?: "") + (request.vehicleModel?.let { " | $it" } ?: ""))
    val text7 = ObservableString(request.driverOverallRating?.toString() ?: "N/A")
    val text11 = ObservableString(request.driver?.firstname ?: "")
    val text12 = ObservableString(request.vehicleNumber ?: "")
    val pickupText = ObservableString(request.pickAddress ?: "")
    val cancelText = ObservableString(
        if ("RENTAL".equals(request.serviceCategory, true)) "${request.packageHour}hr and ${request.packageKm}km"
        else request.dropAddress ?: ""
    )
    val fareText: String = request.requestBill?.data?.let { "${it.requestedCurrencySymbol ?: ""} ${it.totalAmount ?: ""}".trim() } ?: ""
    val driverImageUrl = ObservableString(request.driver?.profilePic ?: "")
    val disputeHidden = BoolLiveData(request.disputeStatus == 1)
    val disputeEnabled = BoolLiveData(request.isCompleted == 1)
    val disputeAllowed = BoolLiveData(request.id != null)

    private fun format(time: String?, pattern: String): String {
        if (time == null) return ""
        return try {
            SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).parse(time)
                ?.let { SimpleDateFormat(pattern, Locale.ENGLISH).format(it) } ?: time
        } catch (e: Exception) {
            time
        }
    }
}
