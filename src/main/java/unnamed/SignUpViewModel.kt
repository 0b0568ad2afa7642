package unnamed

import com.aldania.client.connection.BaseResponse

import java.util.ArrayList

class SignUpViewModel(session: Session, mConnect: ApiService) :
    BaseRequestViewModel(session, mConnect) {
    var retryCount: Int = 0
    var requestCount: Int = 0
    val message: ObservableString = ObservableString()
    val connect: ObservableBoolean = ObservableBoolean(true)
    val apiService: ApiService
    var isSubmitting: Boolean = false
    val isVisible: ObservableBoolean = ObservableBoolean(false)
    val isLoading: ObservableBoolean = ObservableBoolean(false)
    val errorMessage: ObservableString = ObservableString("")
    val isEnabled: ObservableBoolean = ObservableBoolean(false)

    init {
        apiService = mConnect
        ArrayList<Any?>()
        ObservableBoolean(true)
    }

    /**
     * Both outcomes clear processing so progress stops showing; an error also passes its message
     * to the navigator.
     */
    override fun onError(call: ApiCall, error: ErrorResponse) {
        processing.set(false)
        getNavigator().showError(error.message, null)
    }

    override fun onSuccess(o: Any) {
        // Any response that is not a BaseResponse throws ClassCastException here.
        val response = o as BaseResponse
        processing.set(false)
    }
}
