package unnamed

import android.view.View

/** Holds a menu item row of a navigation menu list. */
class NavigationItemViewHolder(itemView: View) : NavigationViewHolder(itemView)
