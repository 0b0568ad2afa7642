/*
 * Completes a place-autocomplete request for the address edit dialog. It clears the model's
 * loading flag, and on success it hands the predictions to the dialog's adapter.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.aldania.client.dialogs.addressEdit.AddressEditDialog

/** Shows the place predictions for the address typed in the address edit dialog. */
class AddressTaskListener(private val viewModel: AddressEditViewModel, private val kind: Int) :
    OnCompleteListener<FindAutocompletePredictionsResponse> {

    override fun onComplete(task: Task<FindAutocompletePredictionsResponse>) {
        // Loading ends on failure too, so the indicator never stays on; a failed task leaves the
        // list unchanged.
        viewModel.isLoading.set(false)
        // The navigator is cast to AddressEditDialog. A null adapter skips the update, and a null
        // result passes null, which empties the list.
        if (task.isSuccessful) {
            (viewModel.getNavigator() as AddressEditDialog).addressAdapter?.setPredictions(task.result?.autocompletePredictions)
        }
    }
}
