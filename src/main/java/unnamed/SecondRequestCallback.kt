package unnamed

import com.aldania.client.connection.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The answer of `user/logout`: the token is dropped and the login screen opens. */
class SecondRequestCallback(val viewModel: ProfileViewModel) : Callback<BaseResponse> {
    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        viewModel.isSecondRequestSent = false
        viewModel.loading.postValue(false)
        // An expired token also means the user is logged out.
        if (response.isSuccessful || response.code() == 401) viewModel.endSession()
        else viewModel.getNavigator()?.showMessage(response.message(), null)
    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        viewModel.isSecondRequestSent = false
        viewModel.loading.postValue(false)
        viewModel.getNavigator()?.showMessage(t.message, null)
    }
}
