/*
 * Supplies agency price rows to a RecyclerView from one of two lists. agencies holds every agency,
 * and filteredAgencies holds those that have received a non-null ETA. isETA chooses which list
 * sets the row count and which indices updateEta() notifies. View holders are
 * PricingDetailClickHandler instances built over both lists, and binding is passed to their
 * bind(position).
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.aldania.client.R
import com.aldania.client.connection.TranslationModel
import com.aldania.client.connection.responseModels.TypesModel
import com.aldania.client.drawer.rideConfirm.RideConfirmFragment

class AgencyPriceAdapter(
    val fragment: RideConfirmFragment,
    translationModel: TranslationModel?,
    val agencies: ArrayList<TypesModel.AgentPriceDetail>,
    val typesModel: TypesModel,
    val isETA: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val filteredAgencies = ArrayList<TypesModel.AgentPriceDetail>()
    /**
     * Only the first agency whose slug equals carId is updated. For example, in ETA mode with a
     * filtered list of [A], an ETA for B appends it and notifies an insertion at index 1. A later
     * null ETA for A removes it and notifies a removal at index 0. Removal happens only in ETA
     * mode.
     */
    fun updateEta(carId: String, eta: Float?) {
        for (detail in agencies) {
            if (detail.slug == carId) {
                detail.eta = eta
                if (eta != null) {
                    if (!filteredAgencies.any { it.slug.equals(carId, ignoreCase = false) }) {
                        filteredAgencies.add(detail)
                        Gson().toJson(filteredAgencies)
                        if (isETA) notifyItemInserted(filteredAgencies.size - 1)
                    }
                } else if (isETA) {
                    if (filteredAgencies.any { it.slug.equals(carId, ignoreCase = false) }) {
                        val index = filteredAgencies.indexOf(detail)
                        filteredAgencies.remove(detail)
                        notifyItemRemoved(index)
                    }
                }
                // The index is taken from the list currently being shown; a removed agency has no
                // row left to change.
                if (isETA) filteredAgencies.indexOf(detail).takeIf { it >= 0 }?.let { notifyItemChanged(it) } else notifyItemChanged(
                    agencies.indexOf(detail)
                )
                break
            }
        }
    }

    override fun getItemCount(): Int {
        // Both branches come down to filteredAgencies.size when isETA is true, and agencies.size
        // otherwise.
        return if (isETA) (if (isETA) filteredAgencies else agencies).size else agencies.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val fd = holder as BaseViewHolder
        fd.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = BindingInflater.inflate<AgencyItemBinding>(
            inflater,
            R.layout.child_agency,
            parent,
            false
        ) as AgencyItemBinding
        return PricingDetailClickHandler(
            this,
            binding,
            fragment,
            agencies,
            filteredAgencies,
            typesModel
        )
    }
}
