/*
 * Holds the state a pickup screen observes: translations, optional request data, a pickup type
 * that starts at 0, pickup and drop-off text, and flags for loading and for searching. It also
 * keeps a main-looper Handler together with a SearchRunnable built from this model, for scheduling
 * search work.
 */
package unnamed

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.databinding.ObservableField

import com.aldania.client.connection.TranslationModel
import com.aldania.client.connection.responseModels.RequestData

class PickupViewModel(
    application: Application,
    val translationModel: TranslationModel
) : BaseDateViewModel() {

    var requestData: RequestData.Data? = null

    val pickupType = ObservableField(0)

    val pickupAddress = ObservableString("")
    val dropoffAddress = ObservableString("")

    val isLoading = BoolLiveData(false)

    val searchQuery = ObservableString("")
    val isSearching = BoolLiveData(false)

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    val searchRunnable = SearchRunnable(this, 5)
}
