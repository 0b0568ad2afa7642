package unnamed

/**
 * Hears the outcome of a picker: a ride-later date and time from DateTimeSelectionDialog, or an
 * error. The dialog calls onDateTimeSelected; listeners take it as onRideLaterSelected.
 */
interface ErrorHandler {
    fun onDateTimeSelected(dateTime: String, date: String, time: String, displayText: String) =
        onRideLaterSelected(dateTime, date, time, displayText)

    fun onRideLaterSelected(rideLaterDate: String, date: String, time: String, uiTime: String) {}

    fun onError(error: Throwable) {}
}
