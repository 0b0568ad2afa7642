/*
 * Binds one vehicle type row. When the adapter has no selection yet, the first bound row claims
 * it. Each type's isSelect is then recomputed from the adapter's selectedType. A fresh
 * VehicleTypeItemViewModel carries the item, its selection, its image and its name to the binding,
 * which is applied at once.
 */
package unnamed

import com.aldania.client.base.BaseFragment
import com.aldania.client.connection.responseModels.VehicleTypes

class VehicleTypeAdapter(val binding: ChildTypesBinding, val types: List<VehicleTypes.Types>, val navigator: BaseFragment<*, *>?, val adapter: TypesAdapter) : BaseViewHolder(binding.root) {
    override fun bind(position: Int) {
        if (adapter.selectedType == null) {
            adapter.selectedType = types[position].slug
        }
        types[position].isSelect = types[position].slug == adapter.selectedType
        val types1 = types[position]
        val binding = binding
        val vm = VehicleTypeItemViewModel().apply {
            this.item = types1
            this.adapter = this@VehicleTypeAdapter
            this.select = ObservableBoolean(types1.isSelect)
            ObservableString(types1.name)
            // The highlighted image is shown for the selected type
            img = ObservableString(if (select.get()) types1.highlightImage else types1.image)
            // A null name shows as an empty string.
            name = ObservableString(types1.name ?: "")
        }

        binding.setViewModel(vm)
        binding.executePendingBindings()
    }
}
