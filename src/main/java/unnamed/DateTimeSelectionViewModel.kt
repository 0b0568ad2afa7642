/*
 * Holds the date and time chosen in a SingleDateAndTimePicker as several strings for different
 * uses. updateFromPicker reads the picker's date and writes it into each format, so those strings
 * stay empty until the first call.
 */
package unnamed

import android.app.Application
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import com.aldania.client.connection.TranslationModel
import com.aldania.client.dialogs.dateTimeSelection.DateTimeSelectionDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateTimeSelectionViewModel(application: Application, val translationModel: TranslationModel, val navigator: DateTimeSelectionDialog) :
  BaseDateViewModel() {

    val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    val dayMonthFormat = SimpleDateFormat("dd,MMM", Locale.ENGLISH)
    val timeAmPmFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
    var dateTime = ""
    var date = ""
    var time = ""
    var displayText = ""

    init {
        Date()
    }

    /**
     * The picker and its date must be non-null, or the !! calls throw NullPointerException.
     */
    fun updateFromPicker(picker: SingleDateAndTimePicker?) {
        this.dateTime =
          dateTimeFormat.format(picker?.date!!)
        this.date = dateFormat.format(picker.date!!)
        this.time = timeFormat.format(picker.date!!)
        // Builds a day, comma and short English month name, then two spaces, then the 12-hour time
        // with an AM/PM marker.
        this.displayText = dayMonthFormat.format(picker.date!!)+"  "+timeAmPmFormat.format(picker.date!!)
    }
}
