/*
 * Turns one agency price detail into observable display values: the agent name, the fare as
 * currency symbol then total, and a readable ETA. Each value is computed once when the object is
 * built. etaVisibility reads etaText, so it must stay declared after it.
 */
package unnamed

import com.aldania.client.connection.responseModels.TypesModel
import java.util.Locale

class AgencyPriceSummary(
    val requestData: PricingDetailClickHandler?,
    val agencyPriceDetail: TypesModel.AgentPriceDetail,
    val typesModel: TypesModel,
    val showEstimate: Boolean
) {
    val agentName = ObservableString(agencyPriceDetail.agentName)

    val fareText = ObservableString("${typesModel.currencySymble} ${agencyPriceDetail.totalAmount}")

    val etaText = ObservableString(
        agencyPriceDetail.eta?.let { eta ->
            try {
                // Scales eta by 60 and rounds it through the formatted string, so 0.25 becomes 15.
                // A null eta gives N/A. So does any format or parse failure, such as NaN or a
                // result beyond Int range.
                val etaDur = String.format(Locale.ENGLISH, "%.0f", eta * 60).toInt()
                if (etaDur < 60) {
                    when (etaDur) {
                        // Values that round to 0 or 1 are shown as 2 or 3 mins.
                        1, 0 -> {
                            "${etaDur + 2} mins"
                        }
                        else -> {
                            "$etaDur mins"
                        }
                    }
                } else {
                    // From 60 up, the value splits into hours and remaining minutes, so 90 gives 1
                    // hr 30 mins and 125 gives 2 hrs 5 mins.
                    val hrs = etaDur / 60
                    val mins = etaDur % 60
                    if (hrs == 1) {
                        "$hrs hr $mins mins"
                    } else {
                        "$hrs hrs $mins mins"
                    }
                }
            } catch (e: Exception) {
                "N/A"
            }
        } ?: "N/A"
    )

    // always shown when no estimate is requested, otherwise only with a known ETA
    val etaVisibility = ObservableBoolean(
        !showEstimate || (etaText.get() != "N/A" && etaText.get() != null)
    )

}
