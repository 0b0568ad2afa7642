package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldania.client.R

/** A row of the country picker (layout child_country). */
class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val name: TextView = view.findViewById(R.id.country_name)
    val dialCode: TextView = view.findViewById(R.id.country_dial_code)
}
