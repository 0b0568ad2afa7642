package unnamed

import com.aldania.client.connection.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands a request's answer to a ViewContract: a 2xx body to onSuccess, anything else to onError
 * with the server's message (AppUtils.parseErrorResponse), or the failure's text when no answer
 * came. Closes the loader that the request may have opened.
 */
class ResponseCallback(private val target: Any, private val kind: Int) : Callback<BaseResponse> {

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        AppUtils.dismissLoader()
        val contract = target as ViewContract
        val body = response.body()
        if (response.isSuccessful && body != null) {
            contract.onSuccess(body)
        } else {
            val errorBody = response.errorBody()
            val error = errorBody?.let { AppUtils.parseErrorResponse(it, response.code()) }
            contract.onError(call, error ?: ErrorResponse(response.code(), response.message()))
        }
    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        AppUtils.dismissLoader()
        (target as ViewContract).onError(call, ErrorResponse(0, t.message))
    }
}
