package unnamed

import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.SosModel
import com.aldania.client.drawer.sos.SosFragment
import retrofit2.Callback

/**
 * The SOS screen's view model. requestType names the request in flight, so that one callback can
 * tell the answers apart: 1 the list, 2 a deletion, 3 a new contact.
 */
class SosViewModel(val session: Session, val api: ApiService) : BaseRequestPresenter(session, api) {
    var requestType = 1
    val emptyState = ObservableBoolean(false)
    val sosList = ArrayList<SosModel.Sos>()

    val apiService: ApiService
        get() = api
    val requestParams: HashMap<String, String>
        get() = headers

    fun getSos() {
        requestType = 1
        loading.value = true
        api.getSos(headers).enqueue(callback as Callback<BaseResponse>)
    }

    fun addSos(title: String, phoneNumber: String) {
        requestType = 3
        loading.value = true
        val body = HashMap<String, String>()
        body["title"] = title
        body["phone_number"] = phoneNumber
        api.storeSos(headers, body).enqueue(callback as Callback<BaseResponse>)
    }

    override fun onResponse(data: Any?) {
        loading.value = false
        val response = data as BaseResponse? ?: return
        if (requestType == 1) {
            val model = JsonConverter().fromJson(SosModel::class.java, JsonConverter().toJson(response.data))
            sosList.clear()
            model.sos?.let { sosList.addAll(it) }
            emptyState.set(sosList.isEmpty())
            (getNavigator() as SosFragment?)?.showSos(sosList)
        } else {
            // A deletion or a new contact: the list is read again.
            getSos()
        }
    }

    override fun onFailure(call: retrofit2.Call<*>, error: ErrorResponse) {
        loading.value = false
        getNavigator()?.showMessage(error.message, translationModel)
    }
}
