/*
 * Binds one agency price row: bind takes the entry at position from pricingList when the adapter's
 * isETA is set, or otherwise from pricingDetails. It wraps that entry with selectedCapacity in an
 * AgencyPriceSummary and applies it to the binding at once.
 */
package unnamed

import com.aldania.client.connection.responseModels.TypesModel
import com.aldania.client.drawer.rideConfirm.RideConfirmFragment

class PricingDetailClickHandler(
    val adapter: AgencyPriceAdapter,
    val binding: AgencyItemBinding,
    val navigator: RideConfirmFragment,
    val pricingDetails :  ArrayList<TypesModel.AgentPriceDetail>,
    val pricingList :  ArrayList<TypesModel.AgentPriceDetail>,
    val selectedCapacity : TypesModel?) : BaseViewHolder(
    binding.root) {
    override fun bind(position: Int) {
        // position must be a valid index into whichever list isETA picks.
        val itemDetail = if (!adapter.isETA) pricingDetails[position] else pricingList[position]

        // selectedCapacity!! throws when it is null, so it must be set before any row binds.
        binding.setViewModel(
            AgencyPriceSummary(this, itemDetail, selectedCapacity!!, adapter.isETA))
        binding.executePendingBindings()
    }
}
