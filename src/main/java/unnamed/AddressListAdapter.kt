package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.R
import com.google.android.libraries.places.api.model.AutocompletePrediction

/**
 * The place predictions under a search box (layout auto_complete_adapter_layout). A tapped row
 * hands its prediction to [fragment], the screen that owns the box.
 */
class AddressListAdapter(
    private val predictions: ArrayList<AutocompletePrediction>,
    val fragment: Fragment
) : RecyclerView.Adapter<AddressListAdapter.Holder>() {

    class Holder(val binding: PlacePredictionItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** Shows these predictions in place of the current ones; null empties the list. */
    fun setPredictions(list: List<AutocompletePrediction>?) {
        predictions.clear()
        if (list != null) predictions.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(BindingInflater.inflate(LayoutInflater.from(parent.context), R.layout.auto_complete_adapter_layout, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setViewModel(PlacePredictionItemViewModel(this, predictions[position]))
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = predictions.size
}
