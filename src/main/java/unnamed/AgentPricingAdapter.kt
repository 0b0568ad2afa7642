/*
 * Binds one agent row: it picks the agent for position i, wraps it in an AgentItemViewModel with
 * the shared navigator, binding and settings, and applies it to the binding at once.
 */
package unnamed

import com.aldania.client.connection.responseModels.rentalPackageModel.AgentDetail

class AgentPricingAdapter(
    val settings: NavigationAdapter,
    val host: RentalPackageBindingBase,
    val navigator: FragmentProvider,
    val agentDetails: List<AgentDetail>,
    val pricingList: ArrayList<AgentDetail>
) : BaseViewHolder(host.root) {

    override fun bind(i: Int) {
        agentDetails.size
        val e = settings
        // While updating is set, i indexes pricingList rather than agentDetails, so i must be in
        // range of that list instead.
        val il = if (!e.updating) {
            val agent = agentDetails[i]
            val b = e.updating
            AgentItemViewModel(agent, navigator, host, b, e)
        } else {
            val agent = pricingList[i]
            val b = e.updating
            AgentItemViewModel(agent, navigator, host, b, e)
        }
        host.setViewModel(il)
        host.executePendingBindings()
    }
}
