package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holds a row of a navigation menu list: a subheader, a separator or the header. */
open class NavigationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
