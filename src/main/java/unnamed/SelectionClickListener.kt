/*
 * View holder shared by the complaint and suggestion lists; the constructor used fixes kind to 0
 * or 1. On bind it marks the item at the position selected when its slug equals the adapter's
 * selected slug. It then wraps the item in a new row model with a selected flag and title, points
 * that model back at this holder and sets it on the matching binding. Bindings are flushed before
 * bind returns.
 */
package unnamed

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.responseModels.ComplaintsModel
import com.aldania.client.connection.responseModels.SuggestionModel
import com.aldania.client.drawer.complaint.addComplaints.ComplaintFragment
import com.aldania.client.drawer.suggestion.SuggestionFragment

import java.util.ArrayList

class SelectionClickListener : BaseViewHolder {

    val owner: ViewDataBinding
    val navigator: BaseFragment<*, *>
    val items: ArrayList<*>
    /**
     * Chooses the casts in bind; any value other than 0 takes the suggestion path, so the adapter
     * must be an ItemAdapter and the items must match the kind.
     */
    val kind: Int
    val adapter: RecyclerView.Adapter<*>

    constructor(
        binding: RegisterSheetBinding,
        complaints: ArrayList<*>,
        navigator: ComplaintFragment,
        adapter: ItemAdapter
    ) : super(binding.root) {
        kind = 0
        owner = binding
        items = complaints
        this.navigator = navigator
        this.adapter = adapter
    }

    constructor(
        binding: ItemSuggestionBinding,
        complaints: ArrayList<*>,
        navigator: SuggestionFragment,
        adapter: ItemAdapter
    ) : super(binding.root) {
        kind = 1
        owner = binding
        items = complaints
        this.navigator = navigator
        this.adapter = adapter
    }

    override fun bind(i: Int) {
        when (kind) {
            0 -> {
                (items.get(i) as ComplaintsModel).isSelected = (items.get(i) as ComplaintsModel).slug == (adapter as ItemAdapter).selectedSlug
                val dataModel = items.get(i) as ComplaintsModel
                val viewModel =
                    ComplaintsEntry()
                viewModel.complaint = dataModel
                viewModel.selected =
                    ObservableBoolean(dataModel.isSelected)
                viewModel.title =
                    ObservableString(dataModel.title ?: "")
                viewModel.holder = this
                (owner as RegisterSheetBinding).setModel(viewModel)
            }
            else -> {
                (items.get(i) as SuggestionModel).isSelected = (items.get(i) as SuggestionModel).slug == (adapter as ItemAdapter).selectedSlug
                val dataModel = items.get(i) as SuggestionModel
                val viewModel =
                    SuggestionBundle()
                viewModel.suggestion = dataModel
                viewModel.loader =
                    ObservableBoolean(dataModel.isSelected)
                viewModel.cache =
                    ObservableString(dataModel.title ?: "")
                viewModel.listener = this
                (owner as ItemSuggestionBinding).setModel(viewModel)
            }
        }
        // Flushing now makes the reused row show this item's values before bind returns, instead
        // of waiting for the next scheduled binding pass.
        owner.executePendingBindings()
    }
}
