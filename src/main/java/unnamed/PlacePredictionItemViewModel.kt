package unnamed

import com.google.android.libraries.places.api.model.AutocompletePrediction

/** One prediction row: the prediction, its full text and the adapter it belongs to. */
class PlacePredictionItemViewModel(val adapter: AddressListAdapter, val prediction: AutocompletePrediction) {
    val address = ObservableString(prediction.getFullText(null).toString())
}
