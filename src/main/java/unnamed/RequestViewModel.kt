/*
 * Turns one scheduled or past ride record into display values for a list row. Every field is
 * computed once in init or at construction from the data record, so later changes to that record
 * are not reflected. Missing values fall back to empty strings, "Not Assigned" or "N/A". The
 * translation model supplies status labels, with English literals as fallback. The cancel and
 * dispute flags combine several status codes, each of which counts as set only when it equals 1.
 */
package unnamed

import android.content.Context

import com.aldania.client.connection.TranslationModel
import com.aldania.client.connection.responseModels.RequestData

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.pow
import kotlin.math.roundToInt

class RequestViewModel(val data: RequestData.Data,val helper: ScheduledHistoryViewHolder?,val translationModel:TranslationModel?,val context: Context) {

    val profilePic: ObservableString
    val vehicleHighlighted: ObservableString
    val driverName: ObservableString
    val rating: ObservableString
    val startDate: ObservableString
    val startTime: ObservableString
    val vehicleInfo: ObservableString
    val vehicleNumber: ObservableString
    val requestNumber:ObservableString
    val completed: BoolLiveData
    val later: BoolLiveData
    val cancelled: BoolLiveData
    val pickAddress: ObservableString
    val serviceCategory: String?
    val tripDetail: ObservableString
    val disputed: BoolLiveData
    /** The row holder, whose fragment (the scheduled list) the cancel button reports to. */
    val adapter: ScheduledHistoryViewHolder
        get() = helper!!
    // The names the row's binding reads.
    val profileImage: ObservableString get() = profilePic
    val vehicleImage: ObservableString get() = vehicleHighlighted
    val firstText: ObservableString get() = vehicleInfo
    val secondText: ObservableString get() = vehicleNumber
    /** Cancelled rides show no dispute or cancel button. */
    val hideActions = BoolLiveData(data.isCancelled == 1)
    /**
     * Disputing needs a completed ride whose dispute status is not already 1.
     */
    val disputeEnabled = BoolLiveData(data.isCompleted == 1 && data.disputeStatus != 1)
    /** Only a ride booked for later that has not begun can be cancelled from the list. */
    val cancelEnabled = BoolLiveData(data.isLater == 1 && data.isCompleted != 1 && data.isCancelled != 1)
    /** The status label of a scheduled row. */
    val rideStatus: String?
        get() = when {
            // Cancelled is checked first, so a ride flagged both cancelled and completed shows as
            // cancelled.
            data.isCancelled == 1 -> translationModel?.txt_cancelled ?: "Cancelled"
            data.isCompleted == 1 -> translationModel?.txt_completed ?: "Completed"
            else -> translationModel?.txt_schedule ?: "Scheduled"
        }

    init {

        // An absent driver or picture yields an empty string rather than null.
        profilePic = ObservableString(data.driver?.profilePic?:"")
        vehicleHighlighted = ObservableString(data.vehicleHighlighted?: "")
        driverName = ObservableString(data.driver?.firstname?:"Not Assigned")
        // Rounds to two decimals: 4.567 becomes 456.7, rounds to 457 and divides back to 4.57. A
        // null rating stringifies to "null", which takeIf rejects, so "N/A" is shown.
        rating = ObservableString(data.driverOverallRating?.let { (it * 10.0.pow(2)).roundToInt()/10.0.pow(2) }.toString().takeIf { !it.equals("null",true) }?:"N/A")

        startDate = ObservableString(data.tripStartTime?.let {
            return@let try {
                val originalString: String = it
                // With pattern dd-MM-yyy, "05-03-2024 14:30:00" formats to "Mar 05, 2024". A parse
                // failure shows the raw string instead.
                val startDateTime: Date? = SimpleDateFormat("dd-MM-yyy HH:mm:ss").parse(originalString)

                 startDateTime?.let {
                     SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(it)
                 }?:""
            }catch (e:Exception){
                e.printStackTrace()
                it
            }?:""
        }?:""
        )

        startTime = ObservableString(data.tripStartTime?.let {
            return@let try {
                val firstPassDateFormat = SimpleDateFormat("dd-MM-yyy HH:mm:ss")
                val tripInputDate = firstPassDateFormat.parse(it)
                tripInputDate?.let {
                    // The same input gives "02:30 PM", with Locale.ENGLISH fixing the AM/PM text.
                    SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(it)
                }?:""
            }catch (e:Exception)
            {
                e.printStackTrace()
                it
            }
        } ?: "")

        // The model part, prefixed via prefixed, is added only when vehicleModel is present;
        // otherwise an empty string is passed.
        vehicleInfo = ObservableString(StringUtils2.joinParts(data.vehical_type ?: "", " ",(data.vehicleModel?.let { prefixed(" | ", it) } ?: "")))

        vehicleNumber = ObservableString( data.vehicleNumber ?: "")

        requestNumber = ObservableString(data.requestNumber ?: "")

        // Only the value 1 counts as true; any other code gives false.
        completed = BoolLiveData((data.isCompleted == 1))
        later = BoolLiveData((data.isLater == 1))
        cancelled = BoolLiveData((data.isCancelled == 1))

        pickAddress = ObservableString(data.pickAddress?: "")

        this.serviceCategory = data.serviceCategory
        // For a RENTAL ride with packageHour 4 and packageKm 40, this gives "4hr and 40km". Other
        // rides show the drop address, or an empty string if it is missing.
        tripDetail = ObservableString(if(data.serviceCategory.equalsIfNotNull("RENTAL",true))"${data.packageHour}hr and ${data.packageKm}km" else data.dropAddress?.toString() ?: "")

        disputed = BoolLiveData((data.disputeStatus == 1))


    }

}
