/*
 * Shows items as child_fav_place rows, each held by a FavPlaceAdapter that gets the whole list,
 * the fragment and the column count and binds itself by position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.R
import com.aldania.client.base.BaseFragment

class FavPlaceListAdapter(val items: ArrayList<Any>, val fragment: BaseFragment<*, *>, val columns: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // Under a FragmentHost fragment, at most two rows are shown: 5 items give 2 and 1 item
        // gives 1. Otherwise every item is shown.
        return if (fragment is FragmentHost) if (items.size > 2) 2 else items.size
        else
            items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders made by onCreateViewHolder must be BaseViewHolder instances, or this cast
        // throws.
        val viewHolder = holder as BaseViewHolder
        viewHolder.bind(position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BindingInflater.inflate(
            LayoutInflater.from(parent.context), R.layout.child_fav_place, parent, false
        ) as FavouritePlaceItemBinding
        return FavPlaceAdapter(binding, items, fragment, columns)
    }

}
