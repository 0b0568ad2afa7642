/*
 * Binds one scheduled ride row by wrapping the ride data at its position, with the fragment's
 * translations, in a RequestViewModel on the item_history binding.
 */
package unnamed

import android.content.Context
import com.aldania.client.connection.responseModels.HistoryModel
import com.aldania.client.drawer.myRides.scheduled.ScheduledHistoryFragment

/** A scheduled ride row (item_history): binds a RequestViewModel of its ride. */
class ScheduledHistoryViewHolder(
    val binding: ItemHistoryBinding,
    val items: ArrayList<HistoryModel.History?>,
    val navigator: ScheduledHistoryFragment,
    val context: Context
) : BaseViewHolder(binding.root) {

    val frag get() = navigator

    override fun bind(position: Int) {
        val data = items[position]?.data
        val translation = try {
            navigator.getViewModel2().translationModel
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        // A null item or item data leaves the row with a null view model.
        binding.setViewModel(data?.let { RequestViewModel(it, this, translation, context) })
        binding.executePendingBindings()
    }
}
