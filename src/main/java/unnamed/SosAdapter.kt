/*
 * Binds the SOS entry at a list position into an item binding, wrapping it with this holder in a
 * SosItem.
 */
package unnamed

import com.aldania.client.connection.responseModels.SosModel
import com.aldania.client.drawer.sos.SosFragment

import java.util.ArrayList

class SosAdapter(
    val viewModel: SosItemBinding,
    val sosModelList: ArrayList<SosModel.Sos>,
    val navigator: SosFragment
) : BaseViewHolder(viewModel.root) {
    val fragment: SosFragment
        get() = navigator

    override fun bind(pos: Int) {
        val model = sosModelList[pos]
        val adViewModel = SosItem(model, this)
        viewModel.setModel(adViewModel)
        // Applies the binding now rather than on the next frame.
        viewModel.executePendingBindings()
    }
}
