/*
 * Handles the account deletion answer: it clears the sent flag and loading either way, then ends
 * the session on success or shows the status or failure message.
 */
package unnamed

import com.aldania.client.connection.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The answer of `userdelete/delete`: the account is gone, so the session ends as on log-out. */
class FirstRequestCallback(val viewModel: ProfileViewModel) : Callback<BaseResponse> {
    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        viewModel.isFirstRequestSent = false
        viewModel.loading.postValue(false)
        // An unsuccessful status shows response.message(), the HTTP reason phrase, not the body's
        // text.
        if (response.isSuccessful) viewModel.endSession()
        else viewModel.getNavigator()?.showMessage(response.message(), null)
    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        viewModel.isFirstRequestSent = false
        viewModel.loading.postValue(false)
        viewModel.getNavigator()?.showMessage(t.message, null)
    }
}
