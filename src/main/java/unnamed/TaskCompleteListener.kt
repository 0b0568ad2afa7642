package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.aldania.client.drawer.tripAddressChange.TripAddressChangeFrag

/**
 * The answer to a place search. Kind 29: target is the change-address view model, and the
 * predictions go to its screen's list while the screen is attached. A failed search or an empty
 * answer leaves the list as it was.
 */
class TaskCompleteListener(@JvmField val target: Any?, @JvmField val kind: Int) :
    OnCompleteListener<FindAutocompletePredictionsResponse> {
    override fun onComplete(task: Task<FindAutocompletePredictionsResponse>) {
        when (kind) {
            29 -> {
                val viewModel = target as TripAddressChangeViewModel
                if (!task.isSuccessful) return
                val predictions = task.result?.autocompletePredictions
                if (predictions.isNullOrEmpty()) return
                val fragment = viewModel.getNavigator() as TripAddressChangeFrag
                if (fragment.isAdded) {
                    fragment.adapter?.setPredictions(predictions)
                }
            }
        }
    }
}
