package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView.ViewHolder as o

abstract class BaseViewHolder(view: View) : o(view) {

    /**
     * Subclasses bind the item at the given adapter position.
     */
    abstract fun bind(position: Int)

}
