/*
 * Shows completed ride history rows from a shared list of nullable entries in a RecyclerView, with
 * an optional loading footer as the last row. The row type decides the holder: type 0 gets a
 * HistoryViewHolder built with the list, listener and session, and any other type gets the footer
 * holder. Binding is passed to each holder through BaseViewHolder.bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import com.aldania.client.connection.responseModels.HistoryModel
import com.aldania.client.drawer.myRides.completed.CompletedHistoryList

import java.util.ArrayList

import androidx.recyclerview.widget.RecyclerView

class HistoryAdapter(
    private val items: ArrayList<HistoryModel.History?>,
    private val listener: CompletedHistoryList,
    private val session: Session
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * When true, the last list position is drawn as the footer instead of a history row.
     */
    private var showingLoader = false

    @Override
    public override fun getItemViewType(position: Int): Int {
        // With 10 items and the flag set, position 9 gets type 1 and positions 0 to 8 get type 0.
        return if (position == items.size - 1 && showingLoader) 1 else 0
    }

    @Override
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                return HistoryViewHolder(
                    ItemCompletedHistoryBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                    ), items, listener, session
                )
            }

            1 -> {
                return RideHistoryPagerAdapter(
                    FooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent),
                    listener
                )
            }
        }
        // Any type other than 0 and 1 also gets the footer holder.
        return RideHistoryPagerAdapter(
            FooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent),
            listener
        )
    }

    @Override
    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(position)
    }

    @Override
    public override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Clears the flag, then removes the last entry only if the list is non-empty and that entry is
     * not null. The size check runs first, so an empty list never reads index -1. For example,
     * with 6 entries, index 5 is removed and announced at position 5.
     */
    fun removeLoadingFooter() {
        showingLoader = false
        val position: Int = items.size - 1
        if (items.size != 0 && items.get(position) != null) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

}
