/*
 * Drives a promo-code dialog: it either lists the available promo codes or applies one entered
 * code, and handles both replies in one onSuccess keyed by requestType. applyPromo fills the
 * shared requestParams map and enqueues the call. The reply's data is converted through JsonParser
 * into a PromoCodeModel. A list reply refreshes hasPromoList and the dialog's adapter. An apply
 * reply copies the discount into promocode, sets isPromoApplied and shows a confirmation dialog.
 * The navigator must be an ApplyPromoDialog, because both paths cast it.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat as CompatHelper
import com.google.android.material.textview.MaterialTextView
import com.aldania.client.R
import com.aldania.client.connection.BaseResponse
import com.aldania.client.connection.responseModels.PromoCodeModel
import com.aldania.client.drawer.DrawerActivity
import com.aldania.client.drawer.applyPromo.ApplyPromoDialog
import retrofit2.Call

class ApplyPromoPresenter(
    val session: Session,
    val connect: ApiService

) : BaseRequestPresenter(session, connect) {
    /**
     * Selects which onSuccess branch handles the next reply. It is -1 until a request sets it, and
     * any value other than 0 or 1 only clears the loading flag.
     */
    var requestType = -1
    /**
     * Reused across requests, so applyPromo clears it before adding keys.
     */
    val requestParams = HashMap<String, String>()


    /**
     * Holds the amount, promo type and percentage of the last code that was applied.
     */
    val promocode = PromoCodeModel.Promocode()

    val isPromoApplied = BoolLiveData(false)
    val hasPromoList = BoolLiveData(false)

    val promoCodeInput = ObservableString("")
    var tripType = ""

    val isApplying = BoolLiveData(false)


    override fun onSuccess(result: Any?) {
        val response = result as BaseResponse?
        loading.postValue(false)
        when (requestType) {
            0 -> if (response!!.getData() != null) {
                // Turns the untyped data into JSON and parses it back so it can be read as a
                // PromoCodeModel.
                val promoCodeModel = JsonParser().fromJson(PromoCodeModel::class.java,
                        JsonParser().toJson(response.getData())) as PromoCodeModel
                // True only for a non-null, non-empty list; a null data payload skips this whole
                // branch.
                val hasPromo = promoCodeModel.getPromocode()?.isNotEmpty() == true
                hasPromoList.set(hasPromo)
                if (promoCodeModel.getPromocode()?.isNotEmpty() == true) {
                    val promoList = promoCodeModel.getPromocode()
                    val adapter = (navigator as ApplyPromoDialog).promoAdapter!!
                    // The adapter's list is replaced rather than merged, so promos from an earlier
                    // load do not remain.
                    adapter.promos!!.clear()
                    adapter.promos!!.addAll(promoList!!)
                    adapter.notifyDataSetChanged()
                }
            }
            1 -> {
                val promoCodeModel = JsonParser().fromJson(PromoCodeModel::class.java,
                        JsonParser().toJson(response?.getData())) as PromoCodeModel

                promocode.setAmount(promoCodeModel.getUser()?.getAmount())
                promocode.setPromoType(promoCodeModel.getUser()?.getPromoType())
                promocode.setPercentage(promoCodeModel.getUser()?.getPercentage())
                isPromoApplied.set(true)

                isApplying.set(false)

                // Apply successful - show confirmation dialog
                val promoDialog = navigator as ApplyPromoDialog
                val dialog = Dialog(promoDialog.requireContext())
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Back presses and outside touches can't dismiss the confirmation, so leaving it
                // depends on the click handler set on the continue text.
                dialog.setCancelable(false)
                dialog.window!!.setBackgroundDrawable(
                        CompatHelper.getDrawable(promoDialog.hostActivity as Context, R.color.clr_trans))
                dialog.setContentView(R.layout.dialog_promo_applied)
                val promoCodeText: TextView = dialog.findViewById<View>(R.id.promocode) as MaterialTextView
                val promoAmountText: TextView = dialog.findViewById<View>(R.id.promoAmount) as MaterialTextView
                // The entered code is shown in single quotes, e.g. 'SAVE10'.
                promoCodeText.text = "'" + promoDialog.presenter.promoCodeInput.value + "'"
                val promoType = promoDialog.presenter.promocode.getPromoType()
                // Promo type 2 is shown as a percentage. Any other type, or null, shows the amount
                // combined with tripType through StringHelper.concat.
                val amountText = if (promoType == null || promoType != 2) {
                    StringHelper.concat(promoDialog.presenter.tripType, promoDialog.presenter.promocode.getAmount())
                } else {
                    // The percentage is cut to a whole number, e.g. "12.5" becomes 12 and shows as
                    // "12%". Text that does not parse as a number falls back to its raw form with
                    // "%" appended.
                    val percentText = try {
                        val percentage = promoDialog.presenter.promocode.getPercentage()
                        (if (percentage != null) percentage.toDouble().toInt() else null).toString()
                    } catch (e: NumberFormatException) {
                        promoDialog.presenter.promocode.getPercentage().toString()
                    }
                    percentText + "%"
                }
                promoAmountText.text = amountText
                val continueText = dialog.findViewById<View>(R.id.continue_txt) as MaterialTextView
                continueText.setTextColor(promoDialog.resources.getColor(R.color.colorPrimary, null))
                continueText.setOnClickListener(ClickHandler3(0, dialog, promoDialog))
                dialog.show()
            }
        }
    }


    /**
     * Clears loading and shows the server's error message through the navigator.
     */
    override fun onFailure(call: Call<*>, error: ErrorResponse) {
        loading.postValue(false)
        navigator.showMessage(error.message, null)
    }

    /**
     * When the network check fails, it sends nothing and shows nothing. Otherwise it sends the
     * code together with the selected trip type, which falls back to an empty string when none is
     * selected.
     */
    fun applyPromo(promoCode: String) {
        if (AppUtils.isNetworkAvailable((navigator as ApplyPromoDialog).requireActivity() as DrawerActivity)) {
            requestType = 1
            requestParams.clear()
            requestParams["promo_code"] = promoCode
            val trip = ApplyPromoDialog.selectedTripType ?: ""
            requestParams["trip_type"] = trip
            val call: Call<BaseResponse> = connect.applyPromoCode(headers, requestParams)
            // The call is asynchronous. onSuccess reads requestType, so requestType must be set
            // before the call is enqueued, as it is above.
            call.enqueue(callback)
        }
    }
}
