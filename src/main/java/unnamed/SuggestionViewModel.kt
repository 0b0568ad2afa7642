/*
 * Builds the headers, the callback and the translations once from the session at construction.
 * onSuccess and onError take the answer and clear isLoading. onSuccess replaces the fragment
 * adapter's items in place.
 */
package unnamed

import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.TranslationModel
import com.aldania.client.connection.responseModels.SuggestionHistoryModel
import com.aldania.client.drawer.complaint.history.suggestionHistory.SuggestionHistory

/**
 * The suggestion history tab: the fragment sends `complaints/history/suggestion` with
 * requestParams (the headers) and apiCallback; the answer's suggestions fill the fragment's list.
 */
class SuggestionViewModel(session: Session, val apiService: ApiService) : BaseViewModel(), ViewContract {

    val isLoading = BooleanLiveData(false)
    val requestParams: HashMap<String, String> = RequestHeaders.of(session)
    val apiCallback = ResponseCallback(this, 0)
    /**
     * This is null when the session has no saved translations. It is parsed only here, so later
     * changes in the session are not seen.
     */
    val translationModel: TranslationModel? = session.getValue("TRANSLATED_DATA")
        ?.let { JsonConverter().fromJson(TranslationModel::class.java, it) }

    fun requireNavigator(): Navigator = navigator

    override fun onSuccess(data: Any?) {
        isLoading.value = false
        val response = data as BaseResponse
        // Turning response.data into JSON and back makes it a SuggestionHistoryModel.
        val history = JsonConverter().fromJson(SuggestionHistoryModel::class.java, JsonConverter().toJson(response.data))
        // This throws ClassCastException when the navigator is not a SuggestionHistory.
        val fragment = navigator as SuggestionHistory
        fragment.adapter.items.clear()
        // A missing suggestion list leaves the list empty after the clear.
        history?.suggestion?.let { fragment.adapter.items.addAll(it) }
        fragment.adapter.notifyDataSetChanged()
    }

    override fun onError(call: retrofit2.Call<*>?, error: ErrorResponse) {
        isLoading.value = false
        // The translation model is not passed here; null goes in its place.
        navigator.showMessage(error.message, null)
    }
}
