/*
 * Fetches the customer care number for the support screen. getCustomerCare raises loading and
 * enqueues the call with callback id 0. onSuccess clears loading, turns the response into
 * AdminContact by writing it to JSON and reading it back, and stores the number in phoneNumber.
 * onError clears loading and shows the message if there is one.
 */
package unnamed

import android.app.Application
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.AdminContact
import retrofit2.Call

class AdminContactPresenter(
    application: Application,
    session: Session,
    mConnect: ApiService
) :
    BaseRequestPresenter(session, mConnect) {
    val connector = mConnect
    val phoneNumber = ObservableString("")

    /** Asks `customer-care` for the number the support screen dials. */
    fun getCustomerCare() {
        loading.value = true
        connector.getCustomerCare(headers).enqueue(ResponseCallback(this, 0))
    }
    override fun onSuccess(`object`: Any?) {
        val response = `object` as BaseResponse
        loading.value = false
        val adminResponse = JsonConverter().fromJson(
            AdminContact::class.java,
            JsonConverter().toJson(response)
        ) as AdminContact?
        phoneNumber.set(adminResponse?.data?.customerCareNumber)

    }

    override fun onError(apiCall: Call<*>?, error: ErrorResponse) {
        loading.value = false
        error.message?.let { navigator.showMessage(it, null) }
    }


}
