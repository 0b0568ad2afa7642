/*
 * Receives the rental pricing reply for one agent row and turns it into ride parameters on the
 * confirm fragment. Both outcomes first clear the row's isSelected flag. On a 200 reply with at
 * least one data entry, the first entry's amounts are formatted into a label map and passed to
 * setRideParams, and then the adapter redraws. Other replies and network failures show a message
 * dialog.
 */
package unnamed

import com.aldania.client.connection.TranslationModel
import com.aldania.client.connection.responseModels.rentalPackageModel.PackageDetail
import com.aldania.client.connection.responseModels.rentalPackageModel.RentalPricingModel
import com.aldania.client.drawer.rentalRideConfirm.RentalRideConfirmFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Handles the pricing response for an agent within a rental package. */
class RentalPricingCallback(
    val holder: AgentItemViewModel,
    val packageDetail: PackageDetail,
) : Callback<RentalPricingModel> {

    /**
     * On a transport failure, the translated internet text is looked up only while the fragment is
     * added, so a detached fragment gets a dialog with a null message.
     */
    override fun onFailure(call: Call<RentalPricingModel>, e: Throwable) {
        holder.isSelected.set(false)
        val fragment = holder.navigator as RentalRideConfirmFragment
        val tmModel: TranslationModel? = if (fragment.isAdded) {
            fragment.getLazyViewModel().getTranslationModel()
        } else {
            null
        }
        AppUtils.showMessageDialog(
            fragment.getActivityOrNull(),
            tmModel?.txt_something_internet,
            null,
            null
        )
    }

    override fun onResponse(call: Call<RentalPricingModel>, result: Response<RentalPricingModel>) {
        holder.isSelected.set(false)
        val fragment = holder.navigator as RentalRideConfirmFragment
        val model = result.body()
        // A 200 reply whose data list is null or empty falls through silently: no dialog and no
        // parameter update.
        if (model != null && result.code() == 200) {
            val pricingModel = model as RentalPricingModel
            if (pricingModel.data?.isNotEmpty() == true) {
                // The keys are the agent slug (total amount), extraDistance (per-km cost) and
                // extraPackage (per-hour cost). Each value joins the symbol and the amount with a
                // space, so symbol "$" and amount "40" give "$ 40", and a missing amount leaves "$
                // ".
                val agentMap = HashMap<String, String>()
                val key = holder.agentDetail.slug
                if (key != null) {
                    val curr = pricingModel.data!![0].currencySymbol
                    val amt = pricingModel.data!![0].totalAmount
                    agentMap[key] = "${curr ?: ""} ${amt ?: ""}"
                }
                if (!pricingModel.data!![0].costPerKm.isNullOrEmpty()) {
                    val curr = pricingModel.data!![0].currencySymbol
                    agentMap["extraDistance"] = "${curr ?: ""} ${pricingModel.data!![0].costPerKm ?: ""}"
                }
                if (!pricingModel.data!![0].costPerHour.isNullOrEmpty()) {
                    val curr = pricingModel.data!![0].currencySymbol
                    agentMap["extraPackage"] = "${curr ?: ""} ${pricingModel.data!![0].costPerHour ?: ""}"
                }
                val id = pricingModel.data?.get(0)?.id
                val agentKey = holder.agentDetail.slug
                val pkgSlug = packageDetail.slug
                fragment.setRideParams(id, agentKey, pkgSlug, packageDetail, agentMap)
                // Refreshes every row, so the cleared isSelected flag and the new parameters are
                // drawn.
                holder.adapter.notifyDataSetChanged()
            }
        } else {
            val msg = (model as RentalPricingModel?)?.message
            // The server message is shown as it is, unless it contains the fixed literal. In that
            // case, or when there is no message, the translated try-again text is shown instead.
            if (msg != null && !model!!.message!!.contains("203.0.113.10", false)) {
                AppUtils.showMessageDialog(fragment.getActivityOrNull(), model.message, null, null)
            } else {
                val tmModel: TranslationModel? = if (fragment.isAdded) {
                    fragment.getLazyViewModel().getTranslationModel()
                } else {
                    null
                }
                AppUtils.showMessageDialog(
                    fragment.getActivityOrNull(),
                    tmModel?.txtTryAgainMessage,
                    null,
                    null
                )
            }
        }
    }
}
