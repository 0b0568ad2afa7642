package unnamed

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldania.client.R
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.RequestData
import com.aldania.client.drawer.DrawerActivity
import com.aldania.client.drawer.rating.RatingFragment

class RatingViewModel(session: Session, mConnect: ApiService) : BaseRequestPresenter(session, mConnect) {
    var data: RequestData.Data? = null
    val api: ApiService = mConnect
    var requestId = ""
    val comment = ObservableString("")
    val feedback = ObservableString("")
    val rating = FloatObservable(5.0f)
    val titleText = ObservableString("")
    val subtitleText = ObservableString("")

    init {
        ObservableString("")
        FloatObservable(5.0f)
        HashMap<Any?, Any?>()
    }

    var answers: ArrayList<Any?> = ArrayList()
    var rideList: ArrayList<BaseResponse.InvoiceQuestionsList>? = ArrayList()
    val selectedAnswers = HashMap<Any?, Any?>()
    val answerParams = HashMap<Any?, Any?>()
    var requestType = -1

    /**
     * loading is reset first, so the spinner stops even if showing the message throws. The message
     * must be non-null because of !!.
     */
    override fun onError(apiCall: ApiCall, error: ErrorBody) {
        loading.setValue(false)
        val navigator = getNavigator()
        val message = error.message!!
        navigator.showMessage(message, null)
    }

    override fun onResponse(response: Any?) {
        val res = response as BaseResponse?
        loading.setValue(false)
        // requestType picks the handler. 1 loads the rating questions into the list, 2 goes back
        // to the map.
        val type = requestType
        if (type == 1) {
            // The untyped data is written to JSON and read back as DataObjectsAllApi to reach its
            // typed question list.
            val json = JsonConverter().toJson(res?.getData())
            val api = JsonConverter().fromJson(BaseResponse.DataObjectsAllApi::class.java, json) as BaseResponse.DataObjectsAllApi
            rideList = api.getInvoiceQuestionsList()
            val navigator = getNavigator() as RatingNavigator
            val invoiceQuestionsList = api.getInvoiceQuestionsList()
            val fragment = navigator as RatingFragment
            fragment.requireContext()
            val manager = LinearLayoutManager(1)
            val adapter = QuestionsAdapter(invoiceQuestionsList, fragment)
            fragment.binding.recyclerView.layoutManager = manager
            fragment.binding.recyclerView.adapter = adapter
        } else if (type == 2) {
            val activity = ((getNavigator() as RatingNavigator) as RatingFragment).getBaseActivity() as DrawerActivity
            // Navigating on a destroyed or finishing activity is skipped.
            if (!activity.isDestroyed && !activity.isFinishing) {
                activity.getNavController().navigate(R.id.to_map_fragment, Bundle(), null)
            }
        }
    }
}
