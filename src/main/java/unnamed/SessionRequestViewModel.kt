/*
 * View model for session-bound requests, passing the session and API service to
 * BaseRequestPresenter. Its observable fields feed a binding, and both request callbacks clear the
 * inherited loading flag.
 */
package unnamed

import com.aldania.client.connection.BaseResponse
import retrofit2.Call

class SessionRequestViewModel(
  val session: Session,
  val mConnect: ApiService
) : BaseRequestPresenter(session, mConnect) {
    
    val isLoading: ObservableFlag = ObservableFlag(false)
    val errorText: ObservableString = ObservableString("")
    val isVisible: ObservableFlag = ObservableFlag(true)

    /** True while the tour shows its first page; the binding widens that page's indicator. */
    val isFirstPage: M50 = M50(true)

    val preferences: Session
        get() = session

    /**
     * Shows the error message through the navigator only when it is non-null.
     */
    override fun onError(call: Call<*>?, error: ErrorResponse) {
        loading.set(false)
        error.message?.let { getNavigator().showMessage(it, null) }
    }

    /**
     * Only clears loading; the response content is not used.
     */
    override fun onSuccess(data: Any?) {

        val baseResponse = data as BaseResponse?
        loading.set(false)
    }

}
