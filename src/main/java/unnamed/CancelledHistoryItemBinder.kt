/*
 * Binds one cancelled-ride row. bind reads the HistoryModel entry at the given position, turns its
 * request data into display strings and flags on a fresh CancelledItemState, and hands that state
 * to the presenter, whose root view backs this holder. Most null fields fall back to fixed text or
 * empty strings. The cancelled-by line takes its prefix from the navigator's translation model. An
 * entry without data binds a null state.
 */
package unnamed

import com.aldania.client.connection.TranslationModel
import com.aldania.client.connection.responseModels.HistoryModel
import com.aldania.client.drawer.myRides.cancelled.CancelledHistoryFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToLong

class CancelledHistoryItemBinder constructor(
    presenter: CancelledHistoryPresenter,
    val historyList: ArrayList<HistoryModel.History>,
    val navigator: CancelledHistoryFragment
) : BaseViewHolder(presenter.root) {


    fun onTranslationsLoaded(lang: String, trans: TranslationModel) {

    }

    val presenter: CancelledHistoryPresenter = presenter

    /**
     * A new state object is built on every call, so no value set for an earlier entry carries over
     * in the state.
     */
    override fun bind(position: Int) {
        val request = historyList[position].data
        val itemState: CancelledItemState?
        if (request != null) {
            val translation = navigator.getViewModel2().translationModel
            itemState = CancelledItemState()
            itemState.driverPhoto = ObservableString(request.driver?.profilePic ?: "")
            itemState.vehicleHighlighted = ObservableString(request.vehicleHighlighted ?: "")
            itemState.driverName = ObservableString(request.driver?.firstname ?: "Not Assigned")
            // Rounds to two decimals by scaling by 100, rounding to a whole number and dividing
            // back: 4.567 becomes 456.7, rounds to 457 and shows as 4.57. A missing rating shows
            // "N/A".
            itemState.driverRating = ObservableString(if (request.driverOverallRating != null) ((request.driverOverallRating!! * 10.0.pow(2.0)).roundToLong() / 10.0.pow(2.0)).toString()
            else "N/A")
            // The trip date and time are formatted but not kept.
            ObservableString(
                if (request.tripStartTime != null) {
                    try {
                        // Parsing uses the device's default locale and time zone. A string that
                        // does not match makes parse throw, and the catch then yields the raw
                        // tripStartTime.
                        val date: Date? = SimpleDateFormat("dd-MM-yyy HH:mm:ss").parse(request.tripStartTime)
                        if (date != null) {
                            SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(date)
                        } else {
                            ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        request.tripStartTime
                    }
                } else {
                    ""
                }
            )
            ObservableString(
                if (request.tripStartTime != null) {
                    try {
                        val date: Date? = SimpleDateFormat("dd-MM-yyy HH:mm:ss").parse(request.tripStartTime)
                        if (date != null) {
                            SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(date)
                        } else {
                            ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        request.tripStartTime
                    }
                } else {
                    ""
                }
            )
            // Joins type and model with a space plus a " | " prefix, so type "Sedan" and model "X"
            // give "Sedan  | X". A null model leaves "Sedan " with a trailing space.
            itemState.vehicleInfo = ObservableString(
                "${request.vehical_type ?: ""} ${if (request.vehicleModel != null) " | ${request.vehicleModel}" else ""}"
            )
            itemState.vehicleNumber = ObservableString(request.vehicleNumber ?: "")
            itemState.requestNumber = ObservableString(request.requestNumber ?: "")
            BoolLiveData(request.isCompleted == 1)
            BoolLiveData(request.isLater == 1)
            BoolLiveData(request.isCancelled == 1)
            itemState.pickAddress = ObservableString(request.pickAddress ?: "")
            itemState.dropInfo = ObservableString(
                when {
                    // String?.equals with ignoreCase is false for a null category, so a missing
                    // category falls through to the drop address, as LOCAL does.
                    request.serviceCategory.equals(
                        "LOCAL",
                        ignoreCase = true
                    ) -> {
                        request.dropAddress ?: ""
                    }
                    // Rental rows show the package instead of a drop address: packageHour 4 and
                    // packageKm 40 give "4hr and 40km". A null value prints as "null".
                    request.serviceCategory.equals(
                        "RENTAL",
                        ignoreCase = true
                    ) -> {
                        "${request.packageHour}hr and ${request.packageKm}km"
                    }
                    else -> {
                        request.dropAddress ?: ""
                    }
                }
            )
            // The line appears only for a non-empty name, prefixed by the translated
            // txt_cancelled_by text.
            itemState.cancelledBy = ObservableString(
                if (request.cancelledBy != null && request.cancelledBy!!.isNotEmpty()) {
                    "${translation.txt_cancelled_by} ${request.cancelledBy}"
                } else {
                    ""
                }
            )
            itemState.cancelReason = ObservableString(request.cancelReason ?: "")
            itemState.hasCancelReason = BoolLiveData(request.cancelReason != null && request.cancelReason!!.isNotEmpty())
        } else {
            itemState = null
        }
        // Pending bindings run right away, so the row shows this entry's values when it is laid
        // out rather than a frame later.
        presenter.setItem(itemState)
        presenter.executePendingBindings()
    }
}
