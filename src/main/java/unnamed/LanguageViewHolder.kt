package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A row of the language list: its name, the unselected box and the tick of the selected one. */
class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var text: TextView
    lateinit var checkBox: ImageView
    lateinit var tick: ImageView
}
