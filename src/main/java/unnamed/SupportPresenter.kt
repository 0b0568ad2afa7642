/*
 * A request presenter whose success handler only casts the response to BaseResponse and keeps
 * nothing. The stored connector is the same ApiService that is handed to the base presenter.
 */
package unnamed

import com.aldania.client.connection.BaseResponse
import java.util.HashMap
import retrofit2.Call

class SupportPresenter(
    session: Session,
    mConnect: ApiService
) :
    BaseRequestPresenter(session, mConnect) {
    val connector = mConnect
    override fun onSuccess(`object`: Any?) {
        val response = `object` as BaseResponse

    }

    override fun onError(apiCall: Call<*>?, error: ErrorResponse) {
        // Shows the error text, if it carries one.
        error.message?.let { navigator.showMessage(it, null) }
    }


}
