/*
 * Shows outstation models in a RecyclerView and filters them by their drop text as the watched
 * search field changes. updateList sets the source list and resets the shown list to it.
 * afterTextChanged rebuilds the shown list from the source and tells the fragment's view model
 * whether the search found nothing. Binding reads only the shown list, so updateList must run
 * before the adapter is used, or the lateinit lists are read unset.
 */
package unnamed

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.R
import com.aldania.client.connection.responseModels.OutstationModel
import com.aldania.client.drawer.outStation.listOutStation.OutStationListFragment
import java.util.Locale

class OutStationListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TextWatcher {
    lateinit var originalList: ArrayList<OutstationModel>
    lateinit var fragment: OutStationListFragment
    lateinit var filteredList: ArrayList<OutstationModel>

    override fun afterTextChanged(s: Editable?) {
        val charString = s.toString().lowercase(Locale.ROOT)
        val arrayList = ArrayList<OutstationModel>()
        // An empty query restores the full list and clears isListEmpty.
        if (!TextUtils.isEmpty(s.toString())) {
            for (model in originalList) {
                // Matching uses the drop text lowercased and trimmed, while the query is
                // lowercased but not trimmed, so "pu" matches " Pune " but "pu " does not.
                if (model.getDrop()!!.lowercase(Locale.ROOT).trim().startsWith(charString, false)
                    || model.getDrop()!!.lowercase(Locale.ROOT).trim().contains(charString, false)
                ) {
                    arrayList.add(model)
                }
            }
            filteredList = arrayList
            // isListEmpty becomes true only when a non-empty query matches nothing.
            if (arrayList.size == 0) {
                fragment.getViewModel().isListEmpty.set(true)
            } else {
                fragment.getViewModel().isListEmpty.set(false)
            }
            notifyDataSetChanged()
        } else {
            filteredList = originalList
            fragment.getViewModel().isListEmpty.set(false)
            notifyDataSetChanged()
        }
    }

    /** The regions of outstation/list; the search starts over from them. */
    fun updateList(list: ArrayList<OutstationModel>?) {
        originalList = list ?: ArrayList()
        filteredList = originalList
        notifyDataSetChanged()
    }

    /** The regions shown. */
    val items: List<OutstationModel> get() = filteredList

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val z = holder as OutStationItemHolder
        val drop = filteredList[i].getDrop()
        z.dropText.setText(drop)

        // A new listener is made on each bind, carrying the position i that was bound.
        val y =
            OutStationItemClickListener(this, i)
        z.itemRow.setOnClickListener(y)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.outstation_list_helper, parent, false)
        return OutStationItemHolder(view)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }
}
