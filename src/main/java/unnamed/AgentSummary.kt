/*
 * Builds display strings for an outstation agent: the full name, and the total prefixed by the
 * currency symbol.
 */
package unnamed

import com.aldania.client.connection.responseModels.outstation.AgentPricingDetail
import com.aldania.client.drawer.outstationRideConfirm.OutstationRideConfirm

class AgentSummary(
    val data: AgentPricingDetail,
    val navigator: OutstationRideConfirm
) {

    /**
     * Missing names become empty strings, so with both names null the text is a single space.
     */
    val agentName = ObservableString("${data.getAgent?.firstname ?: ""} ${data.getAgent?.lastname ?: ""}")
    val priceText = ObservableString("${data.currencySymbol ?: ""} ${data.totalAmount}")
}
