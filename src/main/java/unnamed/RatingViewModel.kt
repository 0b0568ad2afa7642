/*
 * Runs the rating screen through two calls that share one callback. `loadQuestions` and
 * `submitRating` each set `requestType` before enqueueing, and `onResponse` branches on that value
 * when the reply arrives, so it follows whichever call started last. Type 1 turns the reply into
 * the question list and fills the fragment's `RecyclerView`. Type 2 sends the drawer activity to
 * the map. Both paths assume the navigator is a `RatingFragment`, and both clear `loading` first.
 */
package unnamed

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldania.client.R
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.RequestData
import com.aldania.client.drawer.DrawerActivity
import com.aldania.client.drawer.rating.RatingFragment
import retrofit2.Call

class RatingViewModel(session: Session, mConnect: ApiService) : BaseRequestPresenter(session, mConnect) {
    var data: RequestData.Data? = null
    val api: ApiService = mConnect
    /**
     * Sent as `request_id`. It stays "" unless a caller sets it before `submitRating`.
     */
    var requestId = ""
    val comment = ObservableString("")
    val feedback = ObservableString("")
    /**
     * Starts at 5.0, so a rider who never touches the stars submits "5.0".
     */
    val rating = FloatObservable(5.0f)
    val titleText = ObservableString("")
    val subtitleText = ObservableString("")

    init {
        ObservableString("")
        FloatObservable(5.0f)
        HashMap<Any?, Any?>()
    }

    var answers: ArrayList<Any?> = ArrayList()
    /**
     * Replaced by the server's question list on each type-1 response.
     */
    var rideList: ArrayList<BaseResponse.InvoiceQuestionsList>? = ArrayList()
    /**
     * Filled from outside with question id to answer entries. `submitRating` turns each entry into
     * one `answers[id]` field.
     */
    val selectedAnswers = HashMap<Any?, Any?>()
    val answerParams = HashMap<Any?, Any?>()
    /**
     * -1 matches neither branch, so a response arriving before either call is made only clears
     * `loading`.
     */
    var requestType = -1

    /**
     * loading is reset first, so the spinner stops even if showing the message throws. Nothing is
     * shown when the error carries no message.
     */
    override fun onError(apiCall: Call<*>?, error: ErrorBody) {
        loading.setValue(false)
        val navigator = getNavigator()
        val message = error.message ?: return
        navigator.showMessage(message, null)
    }

    override fun onResponse(response: Any?) {
        // The cast accepts null, which is why later reads of `res` use `?.`.
        val res = response as BaseResponse?
        loading.setValue(false)
        val type = requestType
        if (type == 1) {
            // Serializing the untyped data and parsing it back as `DataObjectsAllApi` turns the
            // generic payload into the typed model.
            val json = JsonConverter().toJson(res?.getData())
            val api = JsonConverter().fromJson(BaseResponse.DataObjectsAllApi::class.java, json) as BaseResponse.DataObjectsAllApi
            rideList = api.getInvoiceQuestionsList()
            val navigator = getNavigator() as RatingNavigator
            val invoiceQuestionsList = api.getInvoiceQuestionsList()
            // This cast throws if the navigator is any other `RatingNavigator`.
            val fragment = navigator as RatingFragment
            fragment.requireContext()
            // A fresh vertical layout manager and adapter are installed on each type-1 response,
            // replacing any list shown before.
            val manager = LinearLayoutManager(fragment.requireContext())
            val adapter = QuestionsAdapter(invoiceQuestionsList, fragment)
            fragment.binding.listView.layoutManager = manager
            fragment.binding.listView.adapter = adapter
        } else if (type == 2) {
            val activity = ((getNavigator() as RatingNavigator) as RatingFragment).getBaseActivity() as DrawerActivity
            // Navigating from a finishing or destroyed activity is skipped, so a late reply after
            // the screen closes does nothing.
            if (!activity.isDestroyed && !activity.isFinishing) {
                activity.navController.navigate(R.id.to_map_fragment, Bundle(), null)
            }
        }
    }

    /** The names the rating layout binds. */
    val nameField: ObservableString get() = titleText
    val dateField: ObservableString get() = subtitleText
    val commentField: ObservableString get() = comment
    val answerField: ObservableString get() = feedback
    val ratingValue: FloatObservable get() = rating

    /** Loads the trip questions (`invoice/question`) into the fragment's list. */
    fun loadQuestions() {
        // `requestType` must be set before enqueueing so the callback knows to build the list.
        requestType = 1
        loading.value = true
        api.getInvoiceQuestions(headers).enqueue(callback)
    }

    /**
     * Sends `request/rating`: the stars, the typed comment and each answered question as
     * `answers[<question id>]`.
     */
    fun submitRating() {
        // Example: `requestId` "12", rating 4.5, no typed text and `selectedAnswers` {3="Yes"}
        // give request_id=12, rating=4.5, comment="" and answers[3]=Yes.
        val body = HashMap<String, String>()
        body["request_id"] = requestId
        body["rating"] = rating.value.toString()
        // A null `feedbackText` is sent as an empty comment rather than omitted.
        body["comment"] = feedbackText ?: ""
        for ((id, answer) in selectedAnswers) {
            body["answers[$id]"] = answer.toString()
        }
        requestType = 2
        loading.value = true
        api.rateRequest(headers, body).enqueue(callback)
    }

    /** What the rider typed in the comment box. */
    var feedbackText: String? = null
}
