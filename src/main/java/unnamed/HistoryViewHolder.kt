/*
 * Binds one ride history row: a click handler built from the entry's data becomes the binding's
 * view model, and Glide loads the driver's profile picture with placeholder and error images.
 */
package unnamed

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.aldania.client.R
import com.aldania.client.connection.responseModels.HistoryModel
import com.aldania.client.drawer.myRides.completed.CompletedHistoryList

class HistoryViewHolder(binding: HistoryItemBinding, historyList:ArrayList<HistoryModel.History?>, navigator: CompletedHistoryList,session: Session): BaseViewHolder(binding.root) {

    val binding: HistoryItemBinding
    val historyList: List<HistoryModel.History?>
    val navigator: CompletedHistoryList
    val fragment get() = navigator

    init {
        this.binding = binding
        this.historyList = historyList
        this.navigator = navigator
    }

    override fun bind(position: Int) {
        val historyItem = historyList[position]
        // A null entry or null data leaves the row with no view model, so the row has no click
        // handler.
        binding.viewModel = historyItem?.data?.let { HistoryItemClickHandler(it,this,navigator.viewModel.itemListener) }
        // Applies the new view model at once instead of on the next frame.
        binding.executePendingBindings()

        Glide.with(binding.profileImage.context)
            .load(historyItem?.data?.driver?.profilePic)
            .apply(RequestOptions().placeholder(R.drawable.simple_profile_bg).error(R.drawable.ic_history_profile_dummy))
            .into(binding.profileImage)
    }
}
