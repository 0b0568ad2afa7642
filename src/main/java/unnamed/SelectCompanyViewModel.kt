/*
 * Keeps the agencies of the select-company sheet. Each successful answer replaces the whole list.
 * Both outcomes clear loadingState.
 */
package unnamed

import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.AgencyList

/** The agencies a rider can pick from (agency/list), for the select-company sheet. */
class SelectCompanyViewModel(session: Session, mConnect: ApiService) : BaseRequestPresenter(session, mConnect) {
    val connection: ApiService = mConnect
    var page = 1
    val loadingState = ObservableFlag(false)
    val agencies = ArrayList<AgencyList.Agency>()

    override fun onSuccess(data: Any?) {
        loadingState.set(false)
        // A null answer only stops loading and leaves the list as it was.
        val response = data as BaseResponse? ?: return
        val converter = JsonConverter()
        // response.data is turned back into JSON and parsed as AgencyList to get typed agencies.
        val list = converter.fromJson(AgencyList::class.java, converter.toJson(response.data))
        // The list is cleared first, so it holds only the latest answer's agencies.
        agencies.clear()
        list?.agencyList?.let { agencies.addAll(it) }
    }

    override fun onFailure(call: retrofit2.Call<*>?, error: ErrorResponse?) {
        loadingState.set(false)
        error?.errorMessage?.let { getNavigator()?.showMessage(it, null) }
    }
}
