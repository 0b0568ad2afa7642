/*
 * Drives the suggestion screen. getSuggestions loads the category list, and onSuccess copies it
 * into the fragment's adapter. Any other successful reply is treated as a submitted suggestion:
 * the input is cleared and a translated success message is shown. requestStep tells the two
 * replies apart. It starts at -1, and in this class only getSuggestions sets it, to 0.
 */
package unnamed

import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.SuggestionModel
import com.aldania.client.drawer.suggestion.SuggestionFragment
import java.util.ArrayList
import java.util.HashMap
import retrofit2.Call

public class SuggestionPresenter(session: Session, mConnect: ApiService) : BaseRequestPresenter(session, mConnect) {
    public var response: BaseResponse? = null
    public val connect: ApiService = mConnect
    public val suggestions: ArrayList<SuggestionModel> = ArrayList()
    public val inputText: ObservableString = ObservableString("")
    public var lastText: String = ""
    public var requestStep: Int = -1
    public val requestParams: HashMap<String, String> = HashMap()
    /** The chosen suggestion category's id; empty until one is picked. */
    public var complaintId: String = ""
    public val answer: ObservableString get() = inputText

    /** Lists the suggestion categories (`suggestions/list`). */
    fun getSuggestions() {
        requestStep = 0
        loading.value = true
        connect.getSuggestions(headers).enqueue(ResponseCallback(this, 0))
    }

    override fun onFailure(call: Call<*>, errorResponse: ErrorResponse) {
        loading.value = false
        val navigator = getNavigator()
        // errorText must be non-null, or the !! throws before any message is shown.
        navigator.showMessage(errorResponse.errorText!!, null)
    }

    override fun onSuccess(response: Any?) {
        val baseResponse = response as BaseResponse?
        loading.value = false
        // With requestStep 0 but null data, control falls through to the success-message path
        // below.
        if (requestStep == 0) {
            val data = baseResponse!!.data
            if (data != null) {
                val flatData = JsonConverter().toJson(baseResponse.data)
                this.response = JsonConverter().fromJson(BaseResponse::class.java, flatData) as BaseResponse?
                if (this.response != null) {
                    // New categories are appended to this field, so a second getSuggestions call
                    // adds the list again. The adapter's list, by contrast, is cleared before it
                    // is refilled.
                    suggestions.addAll(this.response!!.suggestion!!)
                    val navigator = getNavigator() as SuggestionFragment
                    val adapter = navigator.adapter
                    if (adapter != null) {
                        val list = adapter.items as ArrayList<Any?>
                        list.clear()
                        list.addAll(suggestions)
                        adapter.notifyDataSetChanged()
                        return
                    }
                }
                return
            }
        }
        inputText.set("")
        val message = translationModel.txt_suggestion_added_success
        getNavigator().showMessage(message, null)
    }
}
