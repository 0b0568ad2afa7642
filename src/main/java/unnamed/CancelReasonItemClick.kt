/*
 * A row view holder. bind marks the item selected when its position equals the adapter's selected
 * index, then executes the bindings at once so the row is current before it is shown.
 */
package unnamed

import com.aldania.client.connection.responseModels.CancelReason
import java.util.ArrayList

class CancelReasonItemClick(holder: CancelReasonItemBinding,
                            val reasonList: ArrayList<CancelReason.Reason>,
                            val cancelAdapter: CancelReasonsAdapter): BaseViewHolder(holder.root) {

    val holder = holder

    override fun bind(position: Int) {
        val item = reasonList.get(position)

        val rvItem = ReasonItem(item, cancelAdapter.selected == position, this)

        holder.setReasonItem(rvItem)
        holder.executePendingBindings()
    }



}
