/*
 * Holds the observable values of one cancelled ride row, which all start empty or false and which
 * the row's layout binds to. The fields are vars, so a binder may replace a whole value as well as
 * set it.
 */
package unnamed

/** What one cancelled ride row shows; CancelledHistoryItemBinder fills it from the ride. */
class CancelledItemState {
    var driverPhoto = ObservableString("")
    var vehicleHighlighted = ObservableString("")
    var driverName = ObservableString("")
    var driverRating = ObservableString("")
    var vehicleInfo = ObservableString("")
    var vehicleNumber = ObservableString("")
    var requestNumber = ObservableString("")
    var pickAddress = ObservableString("")
    var dropInfo = ObservableString("")
    var cancelledBy = ObservableString("")
    var cancelReason = ObservableString("")
    var hasCancelReason = BoolLiveData(false)
}
