package unnamed

import com.aldania.client.connection.BaseResponse

class ConnectRequest(session: Session, mConnect: ApiService) : BaseRequestPresenter<BaseResponse>(session,mConnect) {

    val connect = mConnect


    override fun onError(api: ApiCall, errorResponse: ErrorResponse) {
        // Loading is cleared before anything else runs, on both error and success.
        isLoading.j(false)
        this.navigator.showError(errorResponse.message!!, null)
    }

    override fun onSuccess(response: BaseResponse) {
        isLoading.j(false)

    }
}
