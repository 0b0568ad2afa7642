/*
 * Shows SOS entries in a RecyclerView: each row is inflated from child_sos and wrapped in an
 * SosAdapter holder, which binds itself by position from the shared items list.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.R
import com.aldania.client.connection.responseModels.SosModel
import com.aldania.client.drawer.sos.SosFragment

class SosListAdapter(items : ArrayList<Any>,fragment : SosFragment):
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    val items : ArrayList<Any>
    val fragment : SosFragment
    init {
        this.items = items
        this.fragment = fragment
    }
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding is left to the holder, which must be a BaseViewHolder or the cast fails.
        var customViewHolder = holder as BaseViewHolder
        customViewHolder.bind(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var inflater = LayoutInflater.from(parent.context)
        var binding: ChildSosBinding = BindingInflater.inflate(inflater,R.layout.child_sos,parent,false)
        // The cast is unchecked because of erasure, so an element that is not an Sos fails only
        // when the holder reads it.
        @Suppress("UNCHECKED_CAST")
        return SosAdapter(binding,items as ArrayList<SosModel.Sos>,fragment)
    }
}
