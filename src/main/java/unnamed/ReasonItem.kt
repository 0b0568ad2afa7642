package unnamed

import com.aldania.client.connection.responseModels.CancelReason

/** One row of the cancel-reason list: the reason's text and whether it is the chosen one. */
class ReasonItem(val reason: CancelReason.Reason, isSelected: Boolean, val viewHolder: CancelReasonItemClick) {
    val title = ObservableString(reason.reason ?: "")
    val selected = BoolLiveData(isSelected)
}
