/*
 * Lists scheduled ride history in a RecyclerView, using the last slot of items as a loading footer
 * while showFooter is true. getItemViewType marks that slot as type 1, which onCreateViewHolder
 * builds as a footer holder; type 0 rows become ScheduledHistoryViewHolder. removeLoadingFooter
 * clears the flag and drops the last entry if it is non-null.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.R
import com.aldania.client.connection.responseModels.HistoryModel
import com.aldania.client.drawer.myRides.scheduled.ScheduledHistoryFragment

class ScheduledHistoryAdapter(
    val items: ArrayList<HistoryModel.History?>,
    val fragment: ScheduledHistoryFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When true, the last entry of items is drawn as the footer instead of a history row.
     */
    var showFooter = false
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // With 5 items and showFooter true, position 4 is type 1 and positions 0 to 3 are type 0;
        // with it false, every position is type 0.
        return if (position == items.size - 1 && showFooter) 1 else 0
    }

    fun removeLoadingFooter() {
        showFooter = false
        // On an empty list nothing is removed; this index is only read after the size check.
        val position = items.size - 1
        if (items.size != 0) {
            val item = items[position]
            if (item != null) {
                items.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

    /**
     * Each holder from onCreateViewHolder must extend BaseViewHolder, or this cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding: ItemHistoryBinding =
                    DataBindingUtil.inflate(
                        layoutInflater, R.layout.item_history,
                        parent, false
                    ) as ItemHistoryBinding
                val context: Context = parent.context
                ScheduledHistoryViewHolder(binding, items, fragment, context)
            }
            1 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding: FooterBinding =
                    FooterBinding.inflate(
                        layoutInflater,
                        parent
                    )
                RideHistoryPagerAdapter(binding, fragment)
            }
            else -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding: FooterBinding =
                    FooterBinding.inflate(
                        layoutInflater,
                        parent
                    )
                RideHistoryPagerAdapter(binding, fragment)
            }
        }
    }
}
