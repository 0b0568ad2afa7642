package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.R
import com.aldania.client.connection.responseModels.outstation.AgentPricingDetail
import com.aldania.client.drawer.outstationRideConfirm.OutstationRideConfirm

/** The agents of the outstation confirm screen (outstation/eta), one child_outstation_agent row each. */
class OutstationAgentAdapter(
    val agents: MutableList<AgentPricingDetail>,
    val fragment: OutstationRideConfirm?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = agents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: DataBindingBase = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.child_outstation_agent, parent, false
        )
        return object : BaseViewHolder(binding.root) {
            override fun bind(position: Int) {
                binding.setViewModel(AgentSummary(agents[position], fragment!!))
                // Bound at once, so a reused row does not show the previous agent for a frame.
                binding.executePendingBindings()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(position)
    }
}
