package unnamed

import com.aldania.client.connection.BaseResponse
import retrofit2.Call

class ApplyPromoCallback(
    val session: Session,
    val mConnect: ApiService
) : BaseRequestPresenter(session, mConnect) {
    val loading5: ObservableBoolean = ObservableBoolean(false)

    /** The search found no country: the list shows its empty text. */
    @JvmField
    val isEmpty: ObservableBoolean = ObservableBoolean(false)

    val noItemFound: ObservableBoolean
        get() = isEmpty

    /**
     * Any response that is not a BaseResponse fails the cast before loading is cleared.
     */
    override fun onSuccess(response: Any?) {
        (response as BaseResponse)
        loading.set(false)
    }

    override fun onError(
        call: Call<*>?,
        error: ErrorResponse
    ) {
        loading.set(false)
        // Nothing is shown when the error carries no message.
        error.message?.let { getNavigator().showMessage(it, null) }
    }
}
