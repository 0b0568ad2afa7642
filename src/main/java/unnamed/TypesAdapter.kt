/*
 * Shows vehicle types in a RecyclerView. Each row is a VehicleTypeAdapter holder built from an
 * inflated ChildTypesBinding and handed the whole list, the fragment and this adapter, which
 * carries the shared selectedType. Binding a row passes only its position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.responseModels.VehicleTypes

public class TypesAdapter(
    val typesList: List<VehicleTypes.Types>,
    val fragment: BaseFragment<*, *>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedType: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VehicleTypeAdapter(
            ChildTypesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            ), typesList, fragment, this
        )
    }

    /**
     * The holder created above is cast to BaseViewHolder, and it looks up its own item by
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(position)
    }

    override fun getItemCount(): Int = typesList.size
}
