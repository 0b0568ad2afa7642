/*
 * Loads notification pages from the API and feeds them to the list in a NotificationFragment.
 * fetchNotifications enqueues a request for currentPage with the presenter's callback. onResponse
 * turns the body into a NotificationsModel and appends its entries to the fragment's adapter,
 * while onFailure clears every loading indicator and shows the error text. Both paths cast the
 * navigator to NotificationFragment, so it must be that fragment.
 */
package unnamed

import android.app.Application
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.NotificationData
import com.aldania.client.connection.responseModels.NotificationsModel
import com.aldania.client.drawer.notificationList.NotificationFragment
import retrofit2.Call
import retrofit2.Callback

class NotificationPresenter(application: Application, session: Session, mConnect :ApiService) : BaseRequestPresenter(session,mConnect) {

    val connect : ApiService = mConnect
    val items: ArrayList<NotificationData> = ArrayList()
    var currentPage: Int = 1
    var totalPages: Int = 1
    val isLoading = BooleanLiveData(false)
    val isRefreshing = ObservableBoolean(false)
    /** True once a page past the last one came back empty. */
    var mLastPage: Boolean = false
    var offset: Int = 0
    val loadingState = ObservableBoolean(false)
    val emptyState = ObservableBoolean(false)

    /**
     * Also marks the fragment as not loading, so another page can be requested.
     */
    override fun onFailure(call: Call<*>, error: ErrorResponse) {
        loadingState.set(false)
        loading.setValue(false)
        isRefreshing.set(false)
        isLoading.setValue(false)
        (navigator as NotificationFragment).isLoaded = false
        (navigator as NotificationFragment).binding.loadingView.hide()
        // Nothing is shown when the error carries no message.
        error.message?.let { getNavigator().showMessage(it, null) }
    }

    /**
     * The spinners are cleared first, so they stop even when the body is null.
     */
    override fun onResponse(o: Any?) {
        loading.setValue(false)
        isRefreshing.set(false)
        isLoading.setValue(false)
        val baseResponse: BaseResponse? = o as BaseResponse?
        if (baseResponse != null) {
            // The untyped data is written to JSON and read back to get a NotificationsModel.
            val json = JsonConverter().toJson(baseResponse.data)
            val model: NotificationsModel = JsonConverter().fromJson(NotificationsModel::class.java,json)
            // A response with no data throws here.
            val list = model.data!!
            if(list.size > 0) {
                if (currentPage > totalPages) {
                    (navigator as NotificationFragment).isLoaded = false
                }

                // The response must carry a last page
                model.lastPage!!
                // items holds only the latest page; the adapter keeps the running list.
                items.clear()
                items.addAll(model.data!!)

                (navigator as NotificationFragment).isLoaded = false
                (navigator as NotificationFragment).viewModel.loadingState.set(false)
                (navigator as NotificationFragment).binding.loadingView.hide()
                // New rows start after the old count: with 10 rows shown and a page of 10,
                // positions 10 to 19 are announced.
                val sz = (navigator as NotificationFragment).adapter!!.items.size
                (navigator as NotificationFragment).adapter!!.items.addAll(items)

                (navigator as NotificationFragment).adapter!!.notifyItemRangeInserted(
                    sz,
                    items.size
                )
            }
            else{
                // An empty page at or past the last page ends paging, except on page 1, where the
                // end is not marked.
                if(currentPage >= model.lastPage!!){
                    (navigator as NotificationFragment).viewModel.loadingState.set(false)
                    (navigator as NotificationFragment).binding.loadingView.hide()
                    if((navigator as NotificationFragment).viewModel.currentPage != 1) {
                        (navigator as NotificationFragment).isLoaded = false
                        (navigator as NotificationFragment).viewModel.mLastPage = true
                    }
                }
            }

            // After an empty page items still holds the previous page, so emptyState stays false
            // there.
            if(items.size == 0){
                emptyState.set(true)
            }else{
                emptyState.set(false)
            }
        }
    }

    /**
     * Sends currentPage as a string; nothing in this class advances it.
     */
    fun fetchNotifications() {
        var page: String? = currentPage.toString()
        loading.setValue(true)
        val call = connect.getNotifications(headers,page)
        call.enqueue(callback as Callback<BaseResponse>)
    }


    /** Asks for the page that currentPage names. */
    fun setNotification() = fetchNotifications()
}
