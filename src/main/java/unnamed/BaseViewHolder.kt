/*
 * Abstract RecyclerView holder whose subclasses fill their views from an adapter position.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(position: Int)

}
