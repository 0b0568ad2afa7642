package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.R

/** A row of the outstation region list (layout outstation_list_helper). */
class OutStationItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    val itemRow: View = view.findViewById(R.id.item_row)
    val dropText: TextView = view.findViewById(R.id.drop_text)
}
