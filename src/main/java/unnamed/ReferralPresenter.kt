/*
 * Fetches the user's referral code and puts it in the observable field referralCode. Loading is on
 * from the request until its answer or failure.
 */
package unnamed

import com.aldania.client.connection.BaseResponse
import com.google.gson.annotations.SerializedName

/** The referral screen's view model, built by ServiceProvider: the user's code from `get/user/referral`. */
class ReferralPresenter(val session: Session, val api: ApiService) : BaseRequestPresenter(session, api) {
    val referralCode = ObservableString("")

    /** The `data` of `get/user/referral`. */
    class ReferralData {
        @SerializedName("referral_code")
        var referralCode: String? = null
    }

    fun getReferral() {
        loading.value = true
        api.getReferral(headers).enqueue(callback)
    }

    override fun onResponse(data: Any?) {
        loading.value = false
        // A null body ends here, with loading already cleared.
        val response = data as BaseResponse? ?: return
        // The untyped data goes through JSON into ReferralData, and a missing code shows as an
        // empty string.
        val referral = JsonConverter().fromJson(ReferralData::class.java, JsonConverter().toJson(response.data))
        referralCode.set(referral.referralCode ?: "")
    }

    override fun onFailure(call: retrofit2.Call<*>, error: ErrorResponse) {
        loading.value = false
        getNavigator()?.showMessage(error.message, null)
    }
}
