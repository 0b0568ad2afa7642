/*
 * Holds the wallet screen's state and fills it from a wallet reply. onResponse parses the reply's
 * data into WalletData, sets the currency and balance text, replaces the history and hands the
 * rows to the WalletFragment navigator. Loading is switched off on both reply and failure.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.WalletResponsModel
import com.aldania.client.drawer.wallet.WalletFragment
import com.google.gson.annotations.SerializedName

/**
 * The wallet screen's view model, built by ServiceProvider: the balance, the amount typed to add
 * (with two preset amounts) and the history of `wallet`.
 */
class ManagerHolder(val session: Session, val api: ApiService) : BaseRequestPresenter(session, api) {
    var page = 0
    val isLoading: BooleanLiveData
        get() = loading
    val walletBalance = MutableLiveData<String>("")
    val walletInfo = MutableLiveData<String>("")
    val amount = MutableLiveData<String>("")
    val presetAmount1 = "100"
    val presetAmount2 = "500"
    val history = ArrayList<WalletResponsModel>()
    var currency: String = ""

    /** The `data` of `wallet`: the currency, the balance and the rows of the ledger. */
    class WalletData {
        @SerializedName("currency")
        var currency: String? = null

        @SerializedName("wallet_balance")
        var walletBalance: Double? = null

        @SerializedName("wallet_history")
        var walletHistory: ArrayList<WalletResponsModel>? = null
    }

    fun getHostActivity(): WalletFragment = getNavigator() as WalletFragment

    override fun onResponse(data: Any?) {
        loading.value = false
        // A null reply stops here, after loading has already been switched off.
        val response = data as BaseResponse? ?: return
        // The data is turned into JSON once and parsed twice: into WalletData here and into
        // DataObjectsAllApi for the fragment.
        val json = JsonConverter().toJson(response.data)
        val wallet = JsonConverter().fromJson(WalletData::class.java, json)
        currency = wallet.currency ?: ""
        // A missing balance shows as zero; currency "$" with a null balance gives "$ 0.0", and
        // 12.5 gives "$ 12.5".
        walletBalance.value = currency + " " + (wallet.walletBalance ?: 0.0)
        // Cleared before adding, so each reply replaces the rows rather than appending to them.
        history.clear()
        wallet.walletHistory?.let { history.addAll(it) }
        // An empty history shows the translated no-item text; otherwise the info line is empty.
        walletInfo.value = if (history.isEmpty()) translationModel.txt_no_item_found else ""
        (getNavigator() as WalletFragment?)?.showHistory(
            history, JsonConverter().fromJson(BaseResponse.DataObjectsAllApi::class.java, json)
        )
    }

    override fun onFailure(call: retrofit2.Call<*>, error: ErrorResponse) {
        loading.value = false
        getNavigator()?.showMessage(error.message, translationModel)
    }
}
