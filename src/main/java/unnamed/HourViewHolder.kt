/*
 * Holds one list row's root layout and hour text view, looked up once when the holder is created,
 * together with its adapter.
 */
package unnamed

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.aldania.client.R

class HourViewHolder(val adapter: ItemAdapter, view: View) : RecyclerView.ViewHolder(view)
{
    val root: ConstraintLayout = view.findViewById(R.id.root)
    val hourText: TextView = view.findViewById(R.id.hour_txt)
}
