/*
 * Shows a fragment's cancelled rides, with a footer row wherever the list holds null.
 * getItemViewType picks the kind of holder that onCreateViewHolder makes. Each holder then binds
 * itself by position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.R
import com.aldania.client.connection.responseModels.HistoryModel
import com.aldania.client.drawer.myRides.cancelled.CancelledHistoryFragment

/** The cancelled rides list: item_cancelled_history rows; a null entry is the loading footer. */
class CancelledHistoryAdapter(
    val items: ArrayList<HistoryModel.History?>,
    val fragment: CancelledHistoryFragment
) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (items[position] == null) 1 else 0

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 1, a null entry, gets the footer holder.
        if (viewType == 1) return RideHistoryPagerAdapter(FooterBinding.inflate(inflater, parent), fragment)
        val binding: ItemCancelledHistoryBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_cancelled_history, parent, false)
        // Ride rows get the same list through an unchecked cast, so a null entry is read as it
        // stands.
        return CancelledHistoryItemBinder(binding, items as ArrayList<HistoryModel.History>, fragment)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }
}
