/*
 * Handles the out-station list request, and either result clears loading. A failure shows its
 * message through the navigator, and a success hands the parsed list to the fragment's adapter.
 */
package unnamed

import com.aldania.client.connection.BaseResponse
import com.aldania.client.drawer.outStation.listOutStation.OutStationListFragment
import retrofit2.Call

class OutStationListCallback(session: Session, val mConnect: ApiService) : BaseRequestPresenter(session, mConnect) {
    /** True when the search leaves no region to show. */
    val isListEmpty = ObservableFlag(false)

    override fun onFailure(call: Call<*>?, t: ErrorResponse) {
        loading.set(false)
        val eurinData = t.message
        navigator.showMessage(eurinData!!, null)
    }

    override fun onSuccess(response: Any?) {
        val convertedResponse = response as BaseResponse?
        loading.set(false)
        if (null != convertedResponse && null != convertedResponse.data) {
            // Re-serializes the response and parses it as DataObjectsAllApi to reach
            // outStationModel; a null response or null data leaves the list as it is.
            val objectsAll = JsonConverter().toJson(convertedResponse)
            var baseResponse =
                JsonConverter().fromJson(
                    BaseResponse.DataObjectsAllApi::class.java,
                    objectsAll
                ) as BaseResponse.DataObjectsAllApi

            (navigator as OutStationListFragment).adapter.updateList(baseResponse.outStationModel)
        }



    }
}
